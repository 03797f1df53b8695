/*
 * Plain bean pairing an account's display name with its number, both kept as strings and null
 * until set.
 */
package com.garderio.beijingaxj.entity;

/**
 * A withdrawal account (bank card or Alipay) as listed on the account screens: name and number.
 */
public class AccountCardInfo {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
