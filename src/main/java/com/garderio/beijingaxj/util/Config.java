package com.garderio.beijingaxj.util;

/**
 * Play-type codes, one distinct value per mode. They are hex literals whose digits never use A-F,
 * so the decimal values are not contiguous.
 */
public final class Config {

    /****************************************************************************************单主***************************************************************/
    //一箱两面，一箱两面，一投一杆，打包条，单主单7
    public static final int PLAYTYPE1_1_1						= 0x00000001;// 一投一杆
    // ***
    //二箱四面，两箱并投，一投两杆，打包条
    public static final int PLAYTYPE2_1_1						= 0x00000002;// 一投一杆
    public static final int PLAYTYPE2_1_2						= 0x00000003;// 一投两杆
    //内包，非的话当成打包
    public static final int PLAYTYPE2_2_1						= 0x00000004;// 一投一杆
    public static final int PLAYTYPE2_2_2						= 0x00000005;// 一投两杆
    //一箱两面，一箱两面，一投一杆，内包条，双主
    public static final int PLAYTYPE2_3_1						= 0x00000006;	//投放1正转 电机1正转 左边
    public static final int PLAYTYPE2_3_2						= 0x00000007;	//投放1反 电机1正转
    //一箱两面，一箱两面，一头一杆，内包条，双主末袋间隔杆
    public static final int PLAYTYPE2_4_1						= 0x00000008;	//投放1正转 电机1正转
    public static final int PLAYTYPE2_4_2						= 0x00000009;	//投放1反 电机1正转
    //二箱四面，两箱并投，一投一杆，内包主左直立，右倒
    public static final int PLAYTYPE2_5_1						= 0x00000010;	//投放1正转 电机1正转
    public static final int PLAYTYPE2_5_2						= 0x00000011;	//投放1正转 电机1反转
    //二箱四面，两箱并投，一投一杆，内包主右直立，左倒
    public static final int PLAYTYPE2_6_1						= 0x00000012;	//投放1反转 电机1反转
    public static final int PLAYTYPE2_6_2						= 0x00000013;	//投放1反转 电机1正转

    /****************************************************************************************双主***************************************************************/
    //二箱四面，两箱分投，一投一杆（一次摆杆）第一箱切换（同步带传送） 第一箱第一面：上左右；
    public static final int PLAYTYPE3_1_1						= 0x00000014;	//投放1反转 投放2正转 投放3正转 正t
    public static final int PLAYTYPE3_1_2					    = 0x00000015;	//投放1正转 投放2正转 投放3正转
    public static final int PLAYTYPE3_1_3					    = 0x00000016;	//投放1反转 投放2反转 投放3反转
    //二箱四面，两箱分投，一投两杆（两次摆杆），第一箱第一面：上左右；第二面：下右左
    public static final int PLAYTYPE3_2_1						= 0x00000017;	//t
    public static final int PLAYTYPE3_2_2					    = 0x00000018;
    public static final int PLAYTYPE3_2_3					    = 0x00000019;

    //投放接一套齿轮传送
    //二箱四面，两箱联投，一投一杆（一次摆杆），内包单主，第一面：上左右
    public static final int PLAYTYPE3_3_1						= 0x00000020;	//投放1正转 电机1正转 左边
    public static final int PLAYTYPE3_3_2						= 0x00000021;	//投放1正转 电机1反转 右边
    public static final int PLAYTYPE3_3_3						= 0x00000022;	//投放1反转 电机1反转 右边
    //二箱四面，两箱联投，一投一杆（一次摆杆），内包单主，第二面：下右左
    public static final int PLAYTYPE3_4_1						= 0x00000023;	//右正投左正扫右正
    public static final int PLAYTYPE3_4_2						= 0x00000024;	//右正投左反扫右正
    public static final int PLAYTYPE3_4_3						= 0x00000025;	//投放1反转 电机1反转 右边
    //二箱四面，两箱切换传送分投，一投一杆（一次摆杆），内包单主(同步带传送) 第一箱右；
    public static final int PLAYTYPE3_5_1						= 0x00000026;	//投放1正转 投放2反转 投放3反转 正t
    public static final int PLAYTYPE3_5_2					    = 0x00000027;	//投放1正转 投放2正转 投放3正转
    public static final int PLAYTYPE3_5_3					    = 0x00000028;	//投放1反转 投放2反转 投放3反转
    //二箱四面，两箱切换传送分投、一投两杆（两次摆杆），内包单主单副(同步带传送) 第一箱右左；
    public static final int PLAYTYPE3_6_1						= 0x00000029;	//t
    /**
     * 0x30 is decimal 48 and comes right after 0x29 (41), following the same hex-digit pattern as
     * the earlier jumps.
     */
    public static final int PLAYTYPE3_6_2					    = 0x00000030;
    public static final int PLAYTYPE3_6_3					    = 0x00000031;
    //二箱四面，两箱两端齿轮传送分投，一投一杆（一次摆杆），内包单主单副(铜柱传送) 第一面：上左右；
    public static final int PLAYTYPE3_7_1						= 0x00000032;	//投放1正转 投放2反转 投放3反转 正t
    public static final int PLAYTYPE3_7_2					    = 0x00000033;	//投放1正转 投放2正转 投放3正转
    public static final int PLAYTYPE3_7_3					    = 0x00000034;	//投放1反转 投放2反转 投放3反转
    //二箱四面，两箱两端反向齿轮传送分投，一投一杆（一次摆杆），内包单主单副(铜柱传送) 第一面：上左右；
    public static final int PLAYTYPE3_8_1						= 0x00000035;	//投放1正转 投放2正转 投放3反转 正t
    public static final int PLAYTYPE3_8_2					    = 0x00000036;	//投放1正转 投放2反转 投放3正转
    public static final int PLAYTYPE3_8_3					    = 0x00000037;	//投放1反转 投放2正转 投放3反转
    //三角的一箱四面，一面一个投币口，分别ABCD四面,两两交投一投一杆（一次摆杆），内包单主单副(推行传送)
    public static final int PLAYTYPE4_1_1						= 0x00000038;	//AB
    public static final int PLAYTYPE4_1_2					    = 0x00000039;	//BC
    //三角的一箱四面，一面一个投币口，两箱四面,两两交投一投一杆（一次摆杆），内包单主单副(推行传送)
    public static final int PLAYTYPE4_1_3						= 0x00000040;	//一头一杆
    public static final int PLAYTYPE4_1_4					    = 0x00000041;	//一头两杆


}
