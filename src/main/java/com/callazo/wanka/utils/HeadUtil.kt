package com.callazo.wanka.utils

/**
 * 头部工具类
 */
object HeadUtil {

    /**
     * 第四个头部信息
     */
    private var fourthHead: String? = null

    /**
     * 第一个头部信息
     */
    private var firstHead: String? = null

    /**
     * 第二个头部信息
     */
    private var secondHead: String? = null

    /**
     * 第三个头部信息
     */
    private var thirdHead: String? = null

    /**
     * 获取第四个头部信息
     * @return 第四个头部信息
     */
    fun getFourthHead(): String? {
        // Null until the matching setter is called. Values are held only in memory, so they return
        // to null when the process restarts.
        return fourthHead
    }

    /**
     * 获取第一个头部信息
     * @return 第一个头部信息
     */
    fun getFirstHead(): String? {
        return firstHead
    }

    /**
     * 获取第二个头部信息
     * @return 第二个头部信息
     */
    fun getSecondHead(): String? {
        return secondHead
    }

    /**
     * 获取第三个头部信息
     * @return 第三个头部信息
     */
    fun getThirdHead(): String? {
        return thirdHead
    }

    /**
     * 设置第四个头部信息
     * @param fourthHead 第四个头部信息
     */
    fun setFourthHead(fourthHead: String?) {
        // Passing null clears the stored value. No trimming or validation is applied, and the same
        // holds for the other setters.
        this.fourthHead = fourthHead
    }

    /**
     * 设置第一个头部信息
     * @param firstHead 第一个头部信息
     */
    fun setFirstHead(firstHead: String?) {
        this.firstHead = firstHead
    }

    /**
     * 设置第二个头部信息
     * @param secondHead 第二个头部信息
     */
    fun setSecondHead(secondHead: String?) {
        this.secondHead = secondHead
    }

    /**
     * 设置第三个头部信息
     * @param thirdHead 第三个头部信息
     */
    fun setThirdHead(thirdHead: String?) {
        this.thirdHead = thirdHead
    }
}
