/*
 * Plain bean for one record row, with every field kept as the string it was given and null until
 * set.
 */
package com.garderio.beijingaxj.entity;

/**
 * One income or withdrawal record: name, status, account, amount, start and finish time.
 */
public class AccountIncomeRecord {
    private String name;
    private String status;
    private String account;
    /**
     * money is a string, so sums or comparisons need it parsed first.
     */
    private String money;
    /**
     * Both times are strings too; ordering records by time needs them parsed rather than compared
     * as text.
     */
    private String timeStart;
    private String timeFinish;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeFinish() {
        return timeFinish;
    }

    public void setTimeFinish(String timeFinish) {
        this.timeFinish = timeFinish;
    }
}
