/*
 * Models a paged list of point records. The outer object carries one DataBean, which holds paging
 * values and a list of DetailsBean rows. Every value is reached through plain getters and setters
 * with no checks. A null list or an unset int, which reads 0, passes straight to callers. The
 * three String constants sit on the outer class for callers to use.
 */
package com.callazo.wanka.model;

import com.callazo.wanka.model.bean.CommonBean;

import java.util.List;

public class PointDetail extends CommonBean {

  /**
   * These are compile-time constants, so any caller that uses one gets the literal copied into its
   * own code; changing a value means rebuilding those callers too.
   */
  public static final String POINT_GET = "A";  //获取流水
  public static final String POINT_GIVE = "S";  //发放流水
  public static final String POINT_ALL = "B";  //全部明细

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * nextPage is held as a String, while pageNumber, pageSize and totalNumber are ints that read 0
   * until their setters run.
   */
  public static class DataBean {
    private String channel;
    /**
     * Null until setDetails is called, so callers that iterate it need to check first.
     */
    private List<DetailsBean> details;
    private String nextPage;
    private int pageNumber;
    private int pageSize;
    private int totalNumber;
    private String uuid;

    public String getChannel() {
      return channel;
    }

    public void setChannel(String channel) {
      this.channel = channel;
    }

    public List<DetailsBean> getDetails() {
      return details;
    }

    public void setDetails(List<DetailsBean> details) {
      this.details = details;
    }

    public String getNextPage() {
      return nextPage;
    }

    public void setNextPage(String nextPage) {
      this.nextPage = nextPage;
    }

    public int getPageNumber() {
      return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
      this.pageNumber = pageNumber;
    }

    public int getPageSize() {
      return pageSize;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public int getTotalNumber() {
      return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
      this.totalNumber = totalNumber;
    }

    public String getUuid() {
      return uuid;
    }

    public void setUuid(String uuid) {
      this.uuid = uuid;
    }

    /**
     * Fields are declared after the accessors, which Java allows. Every field is a String, the
     * amount and time included, so any number or date parsing happens in callers.
     */
    public static class DetailsBean {
      public String getEventCode() {
        return eventCode;
      }

      public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
      }

      public String getEventName() {
        return eventName;
      }

      public void setEventName(String eventName) {
        this.eventName = eventName;
      }

      public String getSignFlag() {
        return signFlag;
      }

      public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
      }

      public String getSource() {
        return source;
      }

      public void setSource(String source) {
        this.source = source;
      }

      public String getTranAmt() {
        return tranAmt;
      }

      public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
      }

      public String getTranTime() {
        return tranTime;
      }

      public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
      }

      private String eventCode;
      private String eventName;
      private String signFlag;
      private String source;
      private String tranAmt;
      private String tranTime;
    }
  }
}
