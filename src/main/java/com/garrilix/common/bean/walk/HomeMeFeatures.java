package com.garrilix.common.bean.walk;

import java.io.Serializable;

/** The old me page's feature entries (agreement, privacy, about, update, support and the settings' ones). */
public class HomeMeFeatures {
    public static class DataBean {
        /** One entry; the settings page gets the list of them as an extra, so it is Serializable. */
        public static class ListBean implements Serializable {
            /**
             * Serializable needs every field to be serializable too. Keep new fields to such types
             * or mark them transient, or passing the list as an extra fails.
             */
            private String text;
            /** The first entry of its group. */
            private boolean first;

            public String getText() {
                return text;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }
        }
    }
}
