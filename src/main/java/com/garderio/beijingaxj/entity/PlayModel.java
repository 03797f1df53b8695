/*
 * Three-level record: a PlayModel holds one SubtitleInfoBean and a list of SubInfoBean entries,
 * and each SubInfoBean holds a list of ContentBean entries. Field and accessor names keep their
 * underscores, for example landscape_portrait and getLandscape_portrait, so the JavaBeans property
 * names derived from the accessors contain underscores too. All nested objects and lists are null
 * until set, and they are stored and returned by reference, not copied.
 */
package com.garderio.beijingaxj.entity;

import java.util.List;

public class PlayModel {

    /**
     * The int fields id, landscape_portrait, is_save and is_release read 0 when unset, so an
     * absent value and a real 0 look the same.
     */
    private int id;
    private int landscape_portrait;
    private String screen_encoding;
    private String name;
    private String image;
    /**
     * is_save and is_release are ints rather than booleans, and this class gives no meaning to
     * particular values.
     */
    private int is_save;
    private int is_release;
    /**
     * This holds a single object, not a list, and it is null until setSubtitle_info is called, so
     * callers must check it before reading its fields.
     */
    private SubtitleInfoBean subtitle_info;
    /**
     * This is null until set, so a caller walking sub_info and then each entry's content needs a
     * null check at both levels.
     */
    private List<SubInfoBean> sub_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLandscape_portrait() {
        return landscape_portrait;
    }

    public void setLandscape_portrait(int landscape_portrait) {
        this.landscape_portrait = landscape_portrait;
    }

    public String getScreen_encoding() {
        return screen_encoding;
    }

    public void setScreen_encoding(String screen_encoding) {
        this.screen_encoding = screen_encoding;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_save() {
        return is_save;
    }

    public void setIs_save(int is_save) {
        this.is_save = is_save;
    }

    public int getIs_release() {
        return is_release;
    }

    public void setIs_release(int is_release) {
        this.is_release = is_release;
    }

    public SubtitleInfoBean getSubtitle_info() {
        return subtitle_info;
    }

    public void setSubtitle_info(SubtitleInfoBean subtitle_info) {
        this.subtitle_info = subtitle_info;
    }

    public List<SubInfoBean> getSub_info() {
        return sub_info;
    }

    public void setSub_info(List<SubInfoBean> sub_info) {
        this.sub_info = sub_info;
    }

    /**
     * As a static nested class, it can be built on its own without a PlayModel.
     */
    public static class SubtitleInfoBean {

        private int id;
        private String title;
        private int top_end;
        private String colour;
        /**
         * font_size is a String, not a number, and colour and background_color are also plain
         * Strings; no format is checked on any of them.
         */
        private String font_size;
        private String background_color;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTop_end() {
            return top_end;
        }

        public void setTop_end(int top_end) {
            this.top_end = top_end;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getFont_size() {
            return font_size;
        }

        public void setFont_size(String font_size) {
            this.font_size = font_size;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }
    }

    public static class SubInfoBean {

        private int id;
        private String sub_screen_encoding;
        /**
         * type is an int that reads 0 when unset, and nothing in this class branches on it.
         */
        private int type;
        private List<ContentBean> content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSub_screen_encoding() {
            return sub_screen_encoding;
        }

        public void setSub_screen_encoding(String sub_screen_encoding) {
            this.sub_screen_encoding = sub_screen_encoding;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * This class is nested inside SubInfoBean, so its full name is
         * PlayModel.SubInfoBean.ContentBean.
         */
        public static class ContentBean {

            private String base_url;
            /**
             * play_time is an int, so it is 0 when unset and limited to the int range; no unit is
             * fixed here.
             */
            private int play_time;
            private String cover;

            public String getBase_url() {
                return base_url;
            }

            public void setBase_url(String base_url) {
                this.base_url = base_url;
            }

            public int getPlay_time() {
                return play_time;
            }

            public void setPlay_time(int play_time) {
                this.play_time = play_time;
            }

            public String getCover() {
                return cover;
            }

            /**
             * Stores the String as given; cover and base_url are independent fields.
             */
            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
