/*
 * Response holder with an int error code and a Data object whose list holds Item entries made of
 * four Strings. data and the list both start non-null.
 */
package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

public class TaojinGameDataInfo {


    private int errorCode;
    /**
     * data starts as an empty Data, so getData().getList() is non-null unless a setter stores
     * null. errorCode is a primitive and defaults to 0.
     */
    private Data data = new Data();

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data and Item are non-static inner classes, so each instance keeps a reference to its
     * enclosing object and must be created through one, as in outer.new Data().
     */
    public class Data {
        /**
         * The field is named List, which hides java.util.List inside Data; that is why the
         * accessors spell out java.util.List.
         */
        private List<Item> List = new ArrayList<>();

        public java.util.List<Item> getList() {
            return List;
        }

        public void setList(java.util.List<Item> list) {
            List = list;
        }

        public class Item {

            private String IDTask;
            private String AppName;
            private String Logo;
            private String CplKey;

            public String getIDTask() {
                return IDTask;
            }

            public void setIDTask(String IDTask) {
                this.IDTask = IDTask;
            }

            public String getAppName() {
                return AppName;
            }

            public void setAppName(String AppName) {
                this.AppName = AppName;
            }

            public String getLogo() {
                return Logo;
            }

            public void setLogo(String Logo) {
                this.Logo = Logo;
            }

            public String getCplKey() {
                return CplKey;
            }

            public void setCplKey(String CplKey) {
                this.CplKey = CplKey;
            }
        }
    }
}
