package com.norrino.consumer.entity;

public class CreateServiceRequestResponse {
  /**
   * Read and written through accessors, unlike isADuplicate, which is a public field.
   */
  private long serviceOId;

  /**
   * true if we detected service request duplication
   */
  public boolean isADuplicate;

  public long getServiceOId() {
    return serviceOId;
  }

  public void setServiceOId(long serviceOId) {
    this.serviceOId = serviceOId;
  }

}
