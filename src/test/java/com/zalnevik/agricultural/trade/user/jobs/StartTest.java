/*
 * Checks the app's start on Robolectric using AppTestBase's start, waitFor and settle helpers. One
 * test launches OpenAty and times the skip_view countdown text against the wall clock. It then
 * expects an intent for MainAty and a finishing splash. The other test opens MainAty, finds the
 * dialog fragment on show, clicks the view reading 同意 inside it, then opens a fresh MainAty and
 * expects neither a dialog nor a finish. The two private helpers search the fragment manager and
 * the view tree.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.open.OpenAty;
import org.junit.Test;

/** The start: the splash counts down, then the main screen asks for the privacy agreement once. */
public class StartTest extends AppTestBase {

    @Test
    public void splashCountsDownASecondATickThenOpensTheMainScreen() throws Exception {
        long started = System.currentTimeMillis();
        OpenAty splash = start(OpenAty.class);
        waitFor("the first tick", () -> ((TextView) splash.findViewById(R.id.skip_view)).getText().toString().equals("跳过2"));
        // Reaching 跳过2 in under 900 ms fails the test, so the countdown may not step faster than
        // about a second; 100 ms is left as slack for timer jitter.
        assertTrue(System.currentTimeMillis() - started >= 900);
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Three one-second ticks put the switch near 3000 ms; 2900 keeps the same 100 ms slack as
        // the first check.
        assertTrue(System.currentTimeMillis() - started >= 2900);
        // Unlike the peek that the wait polled, this call also removes the intent from
        // Robolectric's queue of started activities.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainAty.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAgreementIsAskedUntilAgreed() throws Exception {
        MainAty main = start(MainAty.class);
        settle();
        DialogFragment dialog = agreement(main);
        assertNotNull(dialog);
        // findText returns null when no TextView carries exactly this text, so the click would
        // then throw a NullPointerException and fail the test.
        TextView agree = (TextView) findText(dialog.requireView(), "同意");
        agree.performClick();
        settle();
        // This is a new activity instance, so the assertions below pass only if the agreement
        // outlives the first MainAty.
        MainAty again = start(MainAty.class);
        settle();
        assertNull(agreement(again));
        assertFalse(again.isFinishing());
    }

    /**
     * Returns the first fragment that is shown as a dialog, or null when there is none; a
     * DialogFragment embedded as a plain fragment (getShowsDialog false) is skipped.
     */
    private static DialogFragment agreement(MainAty main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getShowsDialog()) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * Searches depth-first in child index order, so the first match in that order wins; only a
     * TextView whose whole text equals the given string counts.
     */
    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
