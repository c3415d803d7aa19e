/*
 * Parameters that H5 passes to start face verification, kept in private string fields behind plain
 * getters and setters that do no checking. Every flag, isShowFailureView included, is text rather
 * than a boolean, so readers must compare strings.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 * <p>当前类的功能:h5打开金融云脸部识别的数据</p>
 */
public class FaceH5Req extends BaseH5Req {
    /**
     * Provider-name constants; nothing in this class compares provider or any other field against
     * them.
     */
    public static final String TYPE_FACE="face++";
    public static final String TYPE_WE_BANK="WeBank";

		/**
	     * 业务标识码(由H5注入)
	     */
	private String businessCode;
		 //用户的编号
    private String code;
		/**
	     * 服务器域名
	     */
	private String host;

	/**
	     * 是否显示结果页面
	     */
	private String isShowFailureView;

	/**
	     * 节点信息
	     */
	private String node;

	/**
	 * Stays null until setProvider runs; no field in this class has a default.
	 */
	private String provider;
		/**
	     * 用于获取自拍照结果的入口函数
	     */
	private String resultPath;

	/**
	     * 开始人脸核身入口函数
	     */
	private String startPath;


		/**
	     * 用于创建新的token
	     */
		private String taskId;

    public String getBusinessCode() {
        return businessCode;
    }

    public String getCode() {
        return code;
    }

    public String getHost() {
        return host;
    }

    /**
     * Returns the raw text as it was set; nothing here converts it to a boolean.
     */
    public String getIsShowFailureView() {
        return isShowFailureView;
    }

    public String getNode() {
        return node;
    }

    public String getProvider() {
        return provider;
    }

    public String getResultPath() {
        return resultPath;
    }

    public String getStartPath() {
        return startPath;
    }



    public String getTaskId() {
        return taskId;
    }

    /**
     * Setters store the argument as is, null included, so getters return exactly what was set.
     */
    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIsShowFailureView(String isShowFailureView) {
        this.isShowFailureView = isShowFailureView;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public void setStartPath(String startPath) {
        this.startPath = startPath;
    }



    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
