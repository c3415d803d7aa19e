/*
 * Plain holder for a liveness file query: the type string, the file array and a result code. The
 * fields are public, so the setters and direct field access change the same state, and the int
 * constructor sets only the code.
 */
package com.megvii.lv5.sdk.result;

public class LivenessFileResult {

  public String livenessType;
  public LivenessFile[] livenessFiles;
  public int resultCode;

  public LivenessFileResult(int resultCode) {
    this.resultCode = resultCode;
  }

  public LivenessFileResult() {}

  public LivenessFile[] getLivenessFiles() {
    return livenessFiles;
  }

  public String getLivenessType() {
    return livenessType;
  }

  public int getResultCode() {
    return resultCode;
  }

  public void setLivenessFiles(LivenessFile[] livenessFiles) {
    this.livenessFiles = livenessFiles;
  }

  public void setLivenessType(String livenessType) {
    this.livenessType = livenessType;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }
}
