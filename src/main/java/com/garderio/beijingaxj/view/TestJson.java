/*
 * Returns hard-coded sample layout JSON text chosen by a screen_encoding key. Three keys are
 * known, and each returns one object with the same top-level fields, a sub_info array of regions
 * and a subtitle_info block. Any other key yields an empty string. Nothing here parses or checks
 * the text, so each literal has to stay valid JSON by hand when edited.
 */
package com.garderio.beijingaxj.view;

/**
 * Holds a single static method and no state, so results do not depend on earlier calls.
 */
public class TestJson {

    /**
     * The switch matches with String.equals, so keys are case- and space-sensitive, and a null
     * homeType throws NullPointerException before any case is tried. Each return is one constant
     * string made of joined literals, so the same key always gives the same text.
     */
    public static String getJson(String homeType) {
        // No case falls through, since every branch ends in return.
        switch (homeType) {
            // The sub_screen_encoding values in this sample are 3-6-1, 3-6-2 and 3-6-3: the key
            // plus a running suffix.
            case "3-6":
                // This string has no line break after its opening brace, unlike the other two;
                // whitespace does not change the parsed JSON. The first and third regions have
                // type 1, and each of their content items carries base_url, play_time and cover.
                // The second region has type 0, and its one item holds only a base_url to a .pdf
                // file. The third region lists three items with play_time 2, 1 and 1.
                return "{    \"id\": 1,\n" +
                        "    \"landscape_portrait\": 0,\n" +
                        "    \"screen_encoding\": \"3-6\",\n" +
                        "    \"name\": \"\",\n" +
                        "    \"image\": \"\",\n" +
                        "    \"is_save\": 0,\n" +
                        "    \"is_release\": 0,\n" +
                        "    \"sub_info\": [\n" +
                        "        {\n" +
                        "            \"id\": 1,\n" +
                        "            \"sub_screen_encoding\": \"3-6-1\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"content\": [\n" +
                        "                 {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412813&di=caf8932ad94b903f5bbfffe0a7a59491&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F57%2F28%2F01300000921826141405283668131.jpg\",\n" +
                        "                    \"play_time\": 1,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 3,\n" +
                        "            \"sub_screen_encoding\": \"3-6-2\",\n" +
                        "            \"type\": 0,\n" +
                        "            \"content\": [\n" +
                        "                {\n" +
                        "                    \"base_url\": \"http://files.example/data/f_9108.pdf\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 3,\n" +
                        "            \"sub_screen_encoding\": \"3-6-3\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"content\": [\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412812&di=de34435a4bec1ba4f454bfe8a09e3c7e&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F52%2F98%2F19300001226280131833989819530.jpg\",\n" +
                        "                    \"play_time\": 2,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412813&di=caf8932ad94b903f5bbfffe0a7a59491&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F57%2F28%2F01300000921826141405283668131.jpg\",\n" +
                        "                    \"play_time\": 1,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412812&di=d53e570f5fb4619abae691447269f0f4&imgtype=0&src=http%3A%2F%2F2f.zol-img.com.cn%2Fproduct%2F153%2F509%2Fce7f5KSOeEcC6.jpg\",\n" +
                        "                    \"play_time\": 1,\n" +
                        "                    \"cover\": \"jpg\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"subtitle_info\": {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Ripple\",\n" +
                        "        \"top_end\": 1,\n" +
                        "        \"colour\": \"\",\n" +
                        "        \"font_size\": \"\",\n" +
                        "        \"background_color\": \"\"\n" +
                        "    }\n" +
                        "}";
            // Two regions here, 2-6-1 and 2-6-2.
            case "2-6":
                // The top-level fields match the 3-6 sample apart from screen_encoding: id 1,
                // landscape_portrait 0, is_save 0, is_release 0, and empty name and image. The
                // first region has type 3 and a single base_url to a .docx file, with no play_time
                // or cover. The second has type 1 and three items with play_time 1, 2 and 1, using
                // the same three image entries as region 3-6-3 in a different order. subtitle_info
                // is the same as above: title Ripple, top_end 1, and empty colour, font_size and
                // background_color.
                return "{\n" +
                        "    \"id\": 1,\n" +
                        "    \"landscape_portrait\": 0,\n" +
                        "    \"screen_encoding\": \"2-6\",\n" +
                        "    \"name\": \"\",\n" +
                        "    \"image\": \"\",\n" +
                        "    \"is_save\": 0,\n" +
                        "    \"is_release\": 0,\n" +
                        "    \"sub_info\": [\n" +
                        "        {\n" +
                        "            \"id\": 1,\n" +
                        "            \"sub_screen_encoding\": \"2-6-1\",\n" +
                        "            \"type\": 3,\n" +
                        "            \"content\": [\n" +
                        "                {\n" +
                        "                    \"base_url\": \"http://files.example/data/f_7112.docx\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 3,\n" +
                        "            \"sub_screen_encoding\": \"2-6-2\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"content\": [\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412813&di=caf8932ad94b903f5bbfffe0a7a59491&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F57%2F28%2F01300000921826141405283668131.jpg\",\n" +
                        "                    \"play_time\": 1,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412812&di=de34435a4bec1ba4f454bfe8a09e3c7e&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F52%2F98%2F19300001226280131833989819530.jpg\",\n" +
                        "                    \"play_time\": 2,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412812&di=d53e570f5fb4619abae691447269f0f4&imgtype=0&src=http%3A%2F%2F2f.zol-img.com.cn%2Fproduct%2F153%2F509%2Fce7f5KSOeEcC6.jpg\",\n" +
                        "                    \"play_time\": 1,\n" +
                        "                    \"cover\": \"jpg\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"subtitle_info\": {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Ripple\",\n" +
                        "        \"top_end\": 1,\n" +
                        "        \"colour\": \"\",\n" +
                        "        \"font_size\": \"\",\n" +
                        "        \"background_color\": \"\"\n" +
                        "    }\n" +
                        "}";
            // One region only, 1-1-1.
            case "1-1":
                // The top-level fields and the subtitle_info block match the other two samples.
                // The single type 1 region lists three image items, and every item has play_time 2
                // and the same cover value, so it is the only sample where all play_time values
                // are equal.
                return "{\n" +
                        "    \"id\": 1,\n" +
                        "    \"landscape_portrait\": 0,\n" +
                        "    \"screen_encoding\": \"1-1\",\n" +
                        "    \"name\": \"\",\n" +
                        "    \"image\": \"\",\n" +
                        "    \"is_save\": 0,\n" +
                        "    \"is_release\": 0,\n" +
                        "    \"sub_info\": [\n" +
                        "        {\n" +
                        "            \"id\": 1,\n" +
                        "            \"sub_screen_encoding\": \"1-1-1\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"content\": [\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412813&di=caf8932ad94b903f5bbfffe0a7a59491&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F57%2F28%2F01300000921826141405283668131.jpg\",\n" +
                        "                    \"play_time\": 2,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412812&di=d53e570f5fb4619abae691447269f0f4&imgtype=0&src=http%3A%2F%2F2f.zol-img.com.cn%2Fproduct%2F153%2F509%2Fce7f5KSOeEcC6.jpg\",\n" +
                        "                    \"play_time\": 2,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"base_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597656412812&di=de34435a4bec1ba4f454bfe8a09e3c7e&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F52%2F98%2F19300001226280131833989819530.jpg\",\n" +
                        "                    \"play_time\": 2,\n" +
                        "                    \"cover\": \"https://media.example/uploads/20200805/6ae893218ed6b457b902f73da46fea23.jpg\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"subtitle_info\": {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Ripple\",\n" +
                        "        \"top_end\": 1,\n" +
                        "        \"colour\": \"\",\n" +
                        "        \"font_size\": \"\",\n" +
                        "        \"background_color\": \"\"\n" +
                        "    }\n" +
                        "}";
            // Any key not listed above lands here, for example "3-6 " with a trailing space,
            // "3-6-1" or "1-2".
            default:
                // Callers get an empty string, not null, so they should check it with isEmpty
                // before handing the result to a JSON parser.
                return "";
        }
    }
}
