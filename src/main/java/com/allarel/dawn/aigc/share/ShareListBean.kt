/*
 * Pairs an optional ReportParam with the list of ShareBean options to offer.
 */
package com.allarel.dawn.aigc.share

class ShareListBean(var reportParam: ReportParam? = null, val shareTypeList: ArrayList<ShareBean>)
