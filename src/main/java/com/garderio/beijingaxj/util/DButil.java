/*
 * Saves timestamped command log entries and warning messages to two separate xUtils databases,
 * log.db and warning.db, and reads them back. saveLog and saveWarning stamp each record with the
 * current time as a yyyy-MM-dd HH:mm:ss string before saving it. The list getters return null
 * rather than an empty list.
 */
package com.garderio.beijingaxj.util;

import com.garderio.beijingaxj.entity.CommandModel;
import com.garderio.beijingaxj.entity.WarningModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DButil {

    /**
     * Eagerly created shared instance that getInstance returns.
     */
    private static DButil dButil = new DButil();


    public static DButil getInstance(){
        return dButil;
    }

    /**
     * Each call builds a fresh config; the log and warning managers differ only in database file
     * name, and both use version 1.
     */
    public DbManager getDbLogManager(){
        DbManager.DaoConfig daoConfig=new DbManager.DaoConfig().setDbName("log.db")
                .setDbVersion(1);
        return x.getDb(daoConfig);
    }

    public DbManager getDbWarningManager(){
        DbManager.DaoConfig daoConfig=new DbManager.DaoConfig().setDbName("warning.db")
                .setDbVersion(1);
        return x.getDb(daoConfig);
    }


    /**
     * A save failure is printed and swallowed, so callers get no signal that the entry was not
     * stored.
     */
    public void saveLog(String command, String data){
        Long time=System.currentTimeMillis();
        System.out.println(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /*将时间戳转换成格式化字符串*/
        String s = sdf.format(new Date(Long.parseLong(String
                .valueOf(time))));

        System.out.println("格式化结果：" + s);
        CommandModel commandModel = new CommandModel(s,command,data);
        DbManager db = getDbLogManager();
        try {
            db.save(commandModel);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as saveLog, but only the time and message are stored, in warning.db.
     */
    public void saveWarning(String errorMassage){


        Long time=System.currentTimeMillis();
        System.out.println(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /*将时间戳转换成格式化字符串*/
        String s = sdf.format(new Date(Long.parseLong(String
                .valueOf(time))));

        System.out.println("格式化结果：" + s);
        WarningModel warningModel = new WarningModel(s,errorMassage);
        DbManager db = getDbWarningManager();
        try {
            db.save(warningModel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * s must be decimal milliseconds since the epoch, or new Long throws NumberFormatException;
     * the output uses the same pattern as the saved records.
     */
    public static String stampToDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt=new Long(s);
        Date date=new Date(lt);
        return simpleDateFormat.format(date);
    }


    // 没有记录时返回null
    public List<CommandModel> getLogList(){
        List<CommandModel> commandModels = null;
        DbManager db = getDbLogManager();
        try {
            commandModels = db.findAll(CommandModel.class);
            // An empty table and a DbException both end in the null return below, so callers must
            // null-check.
            if(commandModels!=null&&commandModels.size() != 0){
                return commandModels;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 没有记录时返回null
    public List<WarningModel> getWaringList(){
        List<WarningModel> warningModels = null;
        DbManager db = getDbWarningManager();
        try {
            warningModels = db.findAll(WarningModel.class);
            // Same rule as getLogList: no rows or a failed query gives null.
            if(warningModels!=null&&warningModels.size()!=0){
                return warningModels;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

}
