// Stand-in for the search SDK's SuggestionCity: the POI search stand-in suggests no other cities.
package com.amap.api.services.core;

public class SuggestionCity {
}
