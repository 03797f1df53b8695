/*
 * Keeps a map from an integer key to Info entries and edits those entries in place. setInfoMap
 * creates the HashMap on first use and files each Info under its own keyId, and the changeInfo
 * overloads then fetch an entry by key and overwrite status, statusString or both. An entry must
 * be added through setInfoMap or setMap before changeInfo is called for its key. changeInfo
 * dereferences map.get(keyId) directly and throws NullPointerException when the map or the entry
 * is missing.
 */
package com.garderio.beijingaxj.entity;

import java.util.HashMap;
import java.util.Map;

public class HomeInfo{

    /**
     * 以 keyId 为键保存入口信息：resId图片、 keyId标识、 status入口是否开启 statusString入口商家是否可用
     */
    private Map<Integer,Info> map;

    public Map<Integer, Info> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Info> map) {
        this.map = map;
    }

    /**
     * A second Info with the same keyId replaces the first: adding two entries with keyId 3 leaves
     * only the later one. A null info throws at getKeyId.
     */
    public void setInfoMap(Info info){
        if (null == map)
        {
            map = new HashMap<>();
        }
        map.put(info.getKeyId(),info);
    }

    /**
     * 改变操作
     * @param keyId 唯一标识
     * @param status 入口是否可用
     * @param statusString 入口商家是否可用
     */
    public void changeInfo(int keyId , boolean status,String statusString){
        map.get(keyId).setStatus(status);
        map.get(keyId).setStatusString(statusString);
    }

    public void changeInfo(int keyId , boolean status){
        map.get(keyId).setStatus(status);
    }

    public void changeInfo(int keyId  ,String statusString){
        map.get(keyId).setStatusString(statusString);
    }

    private boolean is_open;
    private boolean is_start_up;


    /**
     * The map holds references to these objects, so a change made through changeInfo is seen by
     * any code that kept the same Info instance.
     */
    public static class Info{
        private int resId;
        private int keyId;
        private boolean status;//入口是否可用
        private String statusString;//入口商家是否可用

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getStatusString() {
            return statusString;
        }

        public void setStatusString(String statusString) {
            this.statusString = statusString;
        }
    }
}
