// Stand-in for the Chartboost SDK's public Ad interface as the banner callback sees it (not served): the type only.
package app.chartboost.ads

interface ChartboostAd
