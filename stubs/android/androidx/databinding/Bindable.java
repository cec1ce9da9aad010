// Stand-in for the androidx data-binding runtime: only the members the two checked-in binding classes call.
package androidx.databinding;

public @interface Bindable {
}
