/*
 * Stores many string values, one int and six selection flags in a serializable bean, plus two
 * independent lists of nested XtInfoListBean records that repeat many of the same field names.
 * Every method is a plain getter or setter, so nothing derives one field from another: the flags
 * do not follow the xxa to xxf texts, zf does not follow any string, and values on the outer
 * object never flow into the nested beans or back. The lists start null and their getters return
 * the stored references, so callers must set them before iterating, and any edits they make are
 * shared with this object.
 */
package com.garderio.beijingaxj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; changing the
 * field list alters that value, and copies serialized earlier stop deserializing.
 */
public class ZuotiModel implements Serializable {

    private String tmid;
    private String xxa;
    private String xxb;
    private String xxc;
    private String xxd;
    private String xxe;
    private String xxf;
    /**
     * id, tmid, stid, sjid, zsmlid, kcdlid, kmid and fjid are separate String fields; nothing here
     * ties one to another, so each must be set on its own.
     */
    private String id;
    private String tx;
    private String zsmlid;
    private String sfsc;
    private String zqda;
    private String xgsj;
    private String kcdlid;
    private String jyzdsj;
    private String dq;
    private String stbh;
    private String sfsj;
    /**
     * From here on the class holds six sl/fz name pairs, for danxt, duoxt, dxt, pdt, zgt and bdx,
     * all kept as Strings; no method sums them or checks them against each other or against zf, so
     * any total must be computed by the caller.
     */
    private String danxtsl;
    private String zgtfz;
    /**
     * zf is the only int among the data fields, so it defaults to 0 rather than null when never
     * set, and a caller reading 0 cannot tell an unset value from a real zero.
     */
    private int zf;
    private String sjtgfz;
    private String sjid;
    private String dxtsl;
    private String bdxfz;
    private String duoxtfz;
    private String danxtfz;
    private String stid;
    private String pdtfz;
    private String zgtsl;
    private String bdxsl;
    private String fjid;
    private String pdtsl;
    private String dxtfz;
    private String duoxtsl;
    private String sjmc;

    private String lrsj;
    private String tg;
    private String fz;
    private String yhda;
    private String jx;
    private String kmid;
    private String cl;
    private String bjnr;
    /**
     * issc, yhsfsc and sfsc are three distinct String fields with separate accessors, so setting
     * one leaves the others untouched.
     */
    private String issc;
    private String sfzq;
    private String yhsfsc;
    /**
     * num is a String, so if it holds digits, sorting by it compares text: "10" comes before "9"
     * unless the caller parses it first.
     */
    private String num;
    private String nycddmz;

    /**
     * xtList and xtInfoList have the same element type but are independent references; assigning
     * one never fills the other, and both remain null until their setters run.
     */
    private List<XtInfoListBean> xtList;
    private List<XtInfoListBean> xtInfoList;

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object;
     * serialization also needs that list to be a serializable implementation.
     */
    public List<XtInfoListBean> getXtList() {
        return xtList;
    }

    public void setXtList(List<XtInfoListBean> xtList) {
        this.xtList = xtList;
    }

    /**
     * Six flags, one per option text xxa to xxf, all starting false. They are private, change only
     * through their setters, and are never reset when an xx text changes. Because they are not
     * transient, their current values are written whenever the object is serialized.
     */
    private boolean aselect = false;
    private boolean bselect = false;
    private boolean cselect = false;
    private boolean dselect = false;
    private boolean eselect = false;
    private boolean fselect = false;

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public String getTmid() {
        return tmid;
    }

    public void setTmid(String tmid) {
        this.tmid = tmid;
    }

    public String getSjmc() {
        return sjmc;
    }

    public void setSjmc(String sjmc) {
        this.sjmc = sjmc;
    }

    public String getIssc() {
        return issc;
    }

    public void setIssc(String issc) {
        this.issc = issc;
    }

    public String getYhda() {
        return yhda;
    }

    public void setYhda(String yhda) {
        this.yhda = yhda;
    }

    public String getSfzq() {
        return sfzq;
    }

    public void setSfzq(String sfzq) {
        this.sfzq = sfzq;
    }

    public String getBjnr() {
        return bjnr;
    }

    public void setBjnr(String bjnr) {
        this.bjnr = bjnr;
    }


    public String getYhsfsc() {
        return yhsfsc;
    }

    public void setYhsfsc(String yhsfsc) {
        this.yhsfsc = yhsfsc;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * The boolean accessors use the is prefix, so JavaBeans-style tools see properties named
     * aselect through fselect.
     */
    public boolean isAselect() {
        return aselect;
    }

    /**
     * Setting one flag does not clear the others, so several of aselect to fselect can be true at
     * once; any single-choice rule must be kept by the caller.
     */
    public void setAselect(boolean aselect) {
        this.aselect = aselect;
    }

    public boolean isBselect() {
        return bselect;
    }

    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }

    public boolean isCselect() {
        return cselect;
    }

    public void setCselect(boolean cselect) {
        this.cselect = cselect;
    }

    public boolean isDselect() {
        return dselect;
    }

    public void setDselect(boolean dselect) {
        this.dselect = dselect;
    }

    public boolean isEselect() {
        return eselect;
    }

    public void setEselect(boolean eselect) {
        this.eselect = eselect;
    }

    public boolean isFselect() {
        return fselect;
    }

    public void setFselect(boolean fselect) {
        this.fselect = fselect;
    }

    public String getFz() {
        return fz;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public String getJx() {
        return jx;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public String getKmid() {
        return kmid;
    }

    public void setKmid(String kmid) {
        this.kmid = kmid;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getXxa() {
        return xxa;
    }

    public void setXxa(String xxa) {
        this.xxa = xxa;
    }

    public String getXxb() {
        return xxb;
    }

    public void setXxb(String xxb) {
        this.xxb = xxb;
    }

    public String getNycddmz() {
        return nycddmz;
    }

    public void setNycddmz(String nycddmz) {
        this.nycddmz = nycddmz;
    }

    public String getXxc() {
        return xxc;
    }

    public void setXxc(String xxc) {
        this.xxc = xxc;
    }

    public String getXxd() {
        return xxd;
    }

    public void setXxd(String xxd) {
        this.xxd = xxd;
    }

    public String getXxe() {
        return xxe;
    }

    public void setXxe(String xxe) {
        this.xxe = xxe;
    }

    public String getXxf() {
        return xxf;
    }

    public void setXxf(String xxf) {
        this.xxf = xxf;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getZsmlid() {
        return zsmlid;
    }

    public void setZsmlid(String zsmlid) {
        this.zsmlid = zsmlid;
    }

    public String getSfsc() {
        return sfsc;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public String getZqda() {
        return zqda;
    }

    public void setZqda(String zqda) {
        this.zqda = zqda;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getKcdlid() {
        return kcdlid;
    }

    public void setKcdlid(String kcdlid) {
        this.kcdlid = kcdlid;
    }

    public String getJyzdsj() {
        return jyzdsj;
    }

    public void setJyzdsj(String jyzdsj) {
        this.jyzdsj = jyzdsj;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public String getStbh() {
        return stbh;
    }

    public void setStbh(String stbh) {
        this.stbh = stbh;
    }

    public String getSfsj() {
        return sfsj;
    }

    public void setSfsj(String sfsj) {
        this.sfsj = sfsj;
    }

    public String getDanxtsl() {
        return danxtsl;
    }

    public void setDanxtsl(String danxtsl) {
        this.danxtsl = danxtsl;
    }

    public String getZgtfz() {
        return zgtfz;
    }

    public void setZgtfz(String zgtfz) {
        this.zgtfz = zgtfz;
    }

    /**
     * Returns 0 when setZf was never called, because the field is a primitive int.
     */
    public int getZf() {
        return zf;
    }

    public void setZf(int zf) {
        this.zf = zf;
    }

    public String getSjtgfz() {
        return sjtgfz;
    }

    public void setSjtgfz(String sjtgfz) {
        this.sjtgfz = sjtgfz;
    }

    public String getSjid() {
        return sjid;
    }

    public void setSjid(String sjid) {
        this.sjid = sjid;
    }

    public String getDxtsl() {
        return dxtsl;
    }

    public void setDxtsl(String dxtsl) {
        this.dxtsl = dxtsl;
    }

    public String getBdxfz() {
        return bdxfz;
    }

    public void setBdxfz(String bdxfz) {
        this.bdxfz = bdxfz;
    }

    public String getDuoxtfz() {
        return duoxtfz;
    }

    public void setDuoxtfz(String duoxtfz) {
        this.duoxtfz = duoxtfz;
    }

    public String getDanxtfz() {
        return danxtfz;
    }

    public void setDanxtfz(String danxtfz) {
        this.danxtfz = danxtfz;
    }

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public String getPdtfz() {
        return pdtfz;
    }

    public void setPdtfz(String pdtfz) {
        this.pdtfz = pdtfz;
    }

    public String getZgtsl() {
        return zgtsl;
    }

    public void setZgtsl(String zgtsl) {
        this.zgtsl = zgtsl;
    }

    public String getBdxsl() {
        return bdxsl;
    }

    public void setBdxsl(String bdxsl) {
        this.bdxsl = bdxsl;
    }

    public String getFjid() {
        return fjid;
    }

    public void setFjid(String fjid) {
        this.fjid = fjid;
    }

    public String getPdtsl() {
        return pdtsl;
    }

    public void setPdtsl(String pdtsl) {
        this.pdtsl = pdtsl;
    }

    public String getDxtfz() {
        return dxtfz;
    }

    public void setDxtfz(String dxtfz) {
        this.dxtfz = dxtfz;
    }

    public String getDuoxtsl() {
        return duoxtsl;
    }

    public void setDuoxtsl(String duoxtsl) {
        this.duoxtsl = duoxtsl;
    }

    /**
     * Same contract as getXtList: null until set, and the returned list is the stored one, not a
     * copy.
     */
    public List<XtInfoListBean> getXtInfoList() {
        return xtInfoList;
    }

    public void setXtInfoList(List<XtInfoListBean> xtInfoList) {
        this.xtInfoList = xtInfoList;
    }

    /**
     * A static nested record that repeats many of the outer class's field names, such as tmid, the
     * option texts, tx, zqda, jx, fz, yhda and stid, yet holds its own copies. Nothing copies
     * values between it and a ZuotiModel, and because it is static it keeps no reference to one,
     * so it serializes on its own. Its fields are declared in scattered places, which has no
     * effect on behaviour.
     */
    public static class XtInfoListBean implements Serializable {

        private String id;
        private String tmid;
        private String xxa;
        private String xxb;
        private String xxc;
        private String xxd;
        private String xxe;
        private String xxf;
        private String lrsj;
        private String tx;
        private String zqda;
        private String jx;
        private String fz;
        private String yhda;
        private String bjnr;
        private String cl;
        private String sfzq;
        /**
         * panduan, duoxuan, sdfz, tiakong, danxuan and bdxiang exist only in this nested bean; the
         * outer class has no fields with these names.
         */
        private String panduan;
        private String duoxuan;
        private String sdfz;
        private String tiakong;
        private String danxuan;
        private String stid;

        private String fjid;


        public String getTmid() {
            return tmid;
        }

        public void setTmid(String tmid) {
            this.tmid = tmid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * Unlike the outer class, these six flags are package-private, so any class in this
         * package can set them directly without going through the setters; they start false.
         */
        boolean aselect = false;
        boolean bselect = false;
        boolean cselect = false;
        boolean dselect = false;
        boolean eselect = false;
        boolean fselect = false;

        /**
         * isAselect through isFselect read the package-private fields directly, so a direct write
         * from another class in the package is visible here at once.
         */
        public boolean isAselect() {
            return aselect;
        }

        public void setAselect(boolean aselect) {
            this.aselect = aselect;
        }

        public boolean isBselect() {
            return bselect;
        }

        public void setBselect(boolean bselect) {
            this.bselect = bselect;
        }

        public boolean isCselect() {
            return cselect;
        }

        public void setCselect(boolean cselect) {
            this.cselect = cselect;
        }

        public boolean isDselect() {
            return dselect;
        }

        public void setDselect(boolean dselect) {
            this.dselect = dselect;
        }

        public boolean isEselect() {
            return eselect;
        }

        public void setEselect(boolean eselect) {
            this.eselect = eselect;
        }

        public boolean isFselect() {
            return fselect;
        }

        public void setFselect(boolean fselect) {
            this.fselect = fselect;
        }

        /**
         * The accessor keeps the tiakong spelling, so name-based mapping sees a property called
         * tiakong.
         */
        public String getTiakong() {
            return tiakong;
        }

        public void setTiakong(String tiakong) {
            this.tiakong = tiakong;
        }

        public String getDanxuan() {
            return danxuan;
        }

        public void setDanxuan(String danxuan) {
            this.danxuan = danxuan;
        }

        public String getDuoxuan() {
            return duoxuan;
        }

        public void setDuoxuan(String duoxuan) {
            this.duoxuan = duoxuan;
        }

        public String getPanduan() {
            return panduan;
        }

        public void setPanduan(String panduan) {
            this.panduan = panduan;
        }

        /**
         * bdxiang is declared just below its accessors; Java resolves fields anywhere in the class
         * body, so this order has no effect.
         */
        public String getBdxiang() {
            return bdxiang;
        }

        public void setBdxiang(String bdxiang) {
            this.bdxiang = bdxiang;
        }

        private String bdxiang;


        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getFz() {
            return fz;
        }

        public void setFz(String fz) {
            this.fz = fz;
        }


        public String getLrsj() {
            return lrsj;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        /**
         * Refers to issc, which is declared further down along with tg and jyzdsj; nothing in the
         * nested bean derives issc from sfzq or any other field.
         */
        public String getIssc() {
            return issc;
        }

        public void setIssc(String issc) {
            this.issc = issc;
        }

        public String getTg() {
            return tg;
        }

        public void setTg(String tg) {
            this.tg = tg;
        }

        public String getXxa() {
            return xxa;
        }

        public void setXxa(String xxa) {
            this.xxa = xxa;
        }

        public String getXxb() {
            return xxb;
        }

        public void setXxb(String xxb) {
            this.xxb = xxb;
        }

        public String getXxc() {
            return xxc;
        }

        public void setXxc(String xxc) {
            this.xxc = xxc;
        }

        public String getXxd() {
            return xxd;
        }

        public void setXxd(String xxd) {
            this.xxd = xxd;
        }

        public String getXxe() {
            return xxe;
        }

        public void setXxe(String xxe) {
            this.xxe = xxe;
        }

        public String getXxf() {
            return xxf;
        }

        public void setXxf(String xxf) {
            this.xxf = xxf;
        }

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }


        public String getFjid() {
            return fjid;
        }

        public void setFjid(String fjid) {
            this.fjid = fjid;
        }


        /**
         * Like issc and jyzdsj below, this field is declared among the accessors rather than with
         * the other fields; its placement does not change initialisation, which leaves it null.
         */
        private String tg;

        public String getCl() {
            return cl;
        }

        public void setCl(String cl) {
            this.cl = cl;
        }

        public String getZqda() {
            return zqda;
        }

        public void setZqda(String zqda) {
            this.zqda = zqda;
        }

        private String issc;

        /**
         * jyzdsj also exists on the outer class, but the two values are set independently.
         */
        public String getJyzdsj() {
            return jyzdsj;
        }

        public void setJyzdsj(String jyzdsj) {
            this.jyzdsj = jyzdsj;
        }


        private String jyzdsj;

        public String getSfzq() {
            return sfzq;
        }

        public void setSfzq(String sfzq) {
            this.sfzq = sfzq;
        }

        public String getYhda() {
            return yhda;
        }

        public void setYhda(String yhda) {
            this.yhda = yhda;
        }

        /**
         * sdfz exists only on the nested bean, so it must be read from a list element rather than
         * from the enclosing ZuotiModel.
         */
        public String getSdfz() {
            return sdfz;
        }

        public void setSdfz(String sdfz) {
            this.sdfz = sdfz;
        }

        /**
         * Like every other accessor here, this pair stores and returns the reference unchanged,
         * null included.
         */
        public String getBjnr() {
            return bjnr;
        }

        public void setBjnr(String bjnr) {
            this.bjnr = bjnr;
        }

    }

}
