// Stand-in for the AdMob mediation adapter: only its class name keys the request extras.
package com.google.ads.mediation.admob

class AdMobAdapter
