// Part of the backend stand-in (see BackendServer): the Personal tab — avatar, nickname, real name
// and ID number of the session user, the growth-value history, and the system texts.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Personal {

    static void register(BackendServer s) {
        s.register("wx.service.txService", "saveTx", Personal::saveTx);
        s.register("wx.service.txService", "loadTx", c -> c.put("TX", c.user().getString("TX")));
        s.register("wx.service.user.userInfoService", "updateUserMc", Personal::updateMc);
        s.register("wx.service.user.userInfoService", "updateUserInfo", Personal::updateInfo);
        s.register("mgr.service.integral.IntegralService", "getIntegralDetail", Personal::integral);
        s.register("mgr.service.system.XtsjService", "selectXtsjTable", c ->
                c.put("rows", c.store().where("systemTexts", t -> c.str("lx").equals(t.getString("lx")))));
    }

    /** The uploaded image becomes the session user's avatar. */
    static void saveTx(Call c) {
        JSONObject user = c.user();
        if (c.files.isEmpty()) throw new Fail("请选择图片");
        String url = c.server.saveFile(c.files.get(0));
        user.put("TX", url);
        c.put("rows", url);
        c.msg("上传成功");
    }

    static void updateMc(Call c) {
        JSONObject user = c.user();
        if (c.str("mc").trim().isEmpty()) throw new Fail("请输入用户名");
        user.put("MC", c.str("mc"));
        c.msg("修改成功");
    }

    /** Real name (zsxm) or ID number (zjhm), whichever is sent. */
    static void updateInfo(Call c) {
        JSONObject user = c.user();
        if (c.req.containsKey("zsxm")) user.put("ZSXM", c.str("zsxm"));
        if (c.req.containsKey("zjhm")) user.put("ZJHM", c.str("zjhm"));
        c.msg("修改成功");
    }

    /** The user's growth value and one page of its records, newest first. */
    static void integral(Call c) {
        JSONObject user = c.user();
        String me = user.getString("USERBM");
        List<JSONObject> rows = c.store().where("integralRecords", r -> me.equals(r.getString("userid")));
        rows.sort(Home.by("lrsj").reversed());
        c.put("totalIntegral", user.getIntValue("TOTALINTEGRAL"));
        c.put("rows", c.page(rows));
    }
}
