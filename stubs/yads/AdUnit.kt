/* Stand-in for the Yandex Mobile Ads SDK's debug-panel ad unit (an ad service): network, format and ad unit id. */
package yads

class AdUnit(val networkId: String, val format: AdFormat, val adUnitId: String)
