package com.jalvonex.shanguoyun.utils;

public interface StaticValue {
    /**
     * item type
     */
    int OPTION_0 = 0;//添加网址
    int OPTION_1 = 1;//传二维码
    int OPTION_2 = 2;//图文说明
    int OPTION_3 = 3;//文字说明
    int OPTION_4 = 4;//复制数据
    int OPTION_5 = 5;//收集截图
    int OPTION_6 = 6;//收集信息
    /**
     * OPTION_LABELS is indexed by OPTION_0 to OPTION_6. OPTION_7 has no label, so
     * OPTION_LABELS[OPTION_7] is out of bounds.
     */
    int OPTION_7 = 7;

    /**
     * The item type name of hints
     */
    String[] OPTION_LABELS = new String[]{
            "添加网址",
            "传二维码",
            "图文说明",
            "文字说明",
            "复制数据(如邀请码)",
            "收集截图",
            "收集信息"
    };

    /**
     * 我的报名
     */
    enum TASK_MY_ENROLL {
        NO_RECEIVED,
        WILL_SUBMIT,
        FINISHED,
        UNKNOWN
    }

}
