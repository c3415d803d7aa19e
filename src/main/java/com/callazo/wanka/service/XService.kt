/*
 * Subclasses the JPush JCommonService without adding any behaviour of its own.
 */
package com.callazo.wanka.service

import cn.jpush.android.service.JCommonService

class XService : JCommonService()
