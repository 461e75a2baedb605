package com.obnevio.general_framework.interfaces;

/**
 * One-method callback that receives a record id and a path together.
 */
public interface IGetRecordSuccessCallBack {
    /**
     * 获取录音id
     * @param recordId
     * @param path
     */
    void toUploadRecord(String recordId,String path);
}
