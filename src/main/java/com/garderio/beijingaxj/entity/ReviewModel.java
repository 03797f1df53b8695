/*
 * Plain record of one item awaiting review: six strings with getters and setters only, no parsing
 * or checks.
 */
package com.garderio.beijingaxj.entity;

/**
 * Goods awaiting review. The property names follow the snake_case keys of the reply.
 */
public class ReviewModel {
    /**
     * The underscore names let a JSON mapper that matches on field or property names fill these
     * straight from the reply; renaming one breaks that match and leaves the value null.
     */
    private String goods_name;
    private String category_name;
    private String color_num;
    private String size;
    /**
     * price is text, so it shows exactly as sent; any arithmetic needs a parse that can fail on an
     * empty or non-numeric value.
     */
    private String price;
    private String show_img;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getColor_num() {
        return color_num;
    }

    public void setColor_num(String color_num) {
        this.color_num = color_num;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }
}
