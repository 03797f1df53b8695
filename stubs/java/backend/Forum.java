// Part of the backend stand-in (see BackendServer): the forum — topics, posts, comments, and each
// user's likes, collections, blocks and reports of posts — and the organisation tree a post may target.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Forum {
    static final String LIKE = "1", COLLECT = "2", BLOCK = "3", REPORT = "4";

    static void register(BackendServer s) {
        s.register("mgr.service.forum.HtService", "selectHtxxList", Forum::topics);
        s.register("mgr.service.forum.TzxxService", "selectHotTzxx", Forum::hotPosts);
        s.register("mgr.service.forum.TzxxService", "selectTzxxByUser", Forum::myPosts);
        s.register("mgr.service.forum.TzxxService", "selectCollecByUser", Forum::myCollections);
        s.register("mgr.service.forum.TzxxService", "selectTzplByUser", Forum::repliesToMe);
        s.register("mgr.service.forum.TzxxService", "updatePlzt", Forum::readReply);
        s.register("mgr.service.forum.TzxxService", "saveTzxx", Forum::savePost);
        s.register("mgr.service.forum.TzxxService", "plTz", Forum::comment);
        s.register("mgr.service.forum.TzxxService", "collecTz", Forum::act);
        s.register("mgr.service.forum.TzxxService", "depalysc", Forum::undoAct);
        s.register("mgr.service.forum.TzxxService", "deleteTzxxById", Forum::deletePost);
        s.register("mgr.service.organization.JgbmService", "selectBmByFjid", c ->
                c.put("rows", c.page(c.store().where("orgs", o -> c.str("fjid").equals(o.getString("fjid"))))));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String code(JSONObject user) {
        return user == null ? "" : user.getString("USERBM");
    }

    static JSONObject post(Call c, String id) {
        JSONObject p = c.store().find("forumPosts", "id", id);
        if (p == null) throw new Fail("帖子不存在或已删除");
        return p;
    }

    static List<JSONObject> acts(Call c, String tzid, String lx, String userid) {
        return c.store().where("forumActs", a -> a.getString("tzid").equals(tzid) && a.getString("lx").equals(lx)
                && (userid == null || a.getString("userid").equals(userid)));
    }

    static int comments(Call c, String tzid) {
        return c.store().where("forumComments", r -> r.getString("tzid").equals(tzid)).size();
    }

    /**
     * Whether the user sees the post: tzfl 2 posts only if they share an organisation with the author, tzfl 3
     * posts only in the chosen organisation, and none they blocked.
     */
    static boolean visible(Call c, JSONObject post, JSONObject user) {
        String me = code(user);
        JSONObject author = c.store().find("users", "USERBM", post.getString("userid"));
        if ("2".equals(post.getString("tzfl")) && !me.equals(post.getString("userid")) && (user == null || author == null
                || Collections.disjoint(Arrays.asList(user.getString("BMID").split(",")), Arrays.asList(author.getString("BMID").split(",")))))
            return false;
        if ("3".equals(post.getString("tzfl")) && !me.equals(post.getString("userid"))
                && (user == null || !Arrays.asList(user.getString("BMID").split(",")).contains(post.getString("bmid"))))
            return false;
        return acts(c, post.getString("id"), BLOCK, me).isEmpty();
    }

    /** The post as the cards read it, with its counters and the user's like/collect states. */
    static JSONObject view(Call c, JSONObject post, JSONObject user) {
        String id = post.getString("id"), me = code(user);
        JSONObject author = c.store().find("users", "USERBM", post.getString("userid"));
        JSONObject topic = c.store().find("forumTopics", "id", post.getString("htid"));
        JSONObject v = new JSONObject(true);
        v.put("id", id);
        v.put("tzid", id);
        v.put("htid", post.getString("htid"));
        v.put("htmc", topic == null ? "" : topic.getString("htmc"));
        v.put("tzmc", post.getString("tzmc"));
        v.put("tznr", post.getString("tznr"));
        v.put("tztp", post.getString("tztp"));
        v.put("mc", author == null ? "" : author.getString("MC"));
        v.put("tx", author == null ? "" : author.getString("TX"));
        v.put("bmmc", post.getString("bmmc"));
        v.put("cjsj", post.getString("cjsj"));
        v.put("hfzt", post.getString("hfzt"));
        v.put("xzhfsj", post.getString("xzhfsj"));
        v.put("dzzs", String.valueOf(acts(c, id, LIKE, null).size()));
        v.put("sczs", String.valueOf(acts(c, id, COLLECT, null).size()));
        v.put("plzs", String.valueOf(comments(c, id)));
        v.put("dzzt", acts(c, id, LIKE, me).isEmpty() ? "N" : "Y");
        v.put("sczt", acts(c, id, COLLECT, me).isEmpty() ? "N" : "Y");
        return v;
    }

    /** The organisation filter (type "2" + bmid, and bmmc from the hot feed): that organisation's posts. */
    static boolean inOrg(Call c, JSONObject post) {
        return Home.inOrg(c, post) && (c.str("bmmc").isEmpty() || c.str("bmmc").equals(post.getString("bmmc")));
    }

    static int heat(Call c, JSONObject post) {
        String id = post.getString("id");
        return acts(c, id, LIKE, null).size() + acts(c, id, COLLECT, null).size() + comments(c, id);
    }

    /** Topics of the organisation (or of the whole platform), with the likes, collections and comments of their posts. */
    static void topics(Call c) {
        List<JSONObject> rows = c.store().where("forumTopics", t -> Home.inOrg(c, t));
        rows.sort(Home.by("px"));
        for (int i = 0; i < rows.size(); i++) {
            JSONObject t = rows.get(i);
            int dz = 0, sc = 0, pl = 0;
            for (JSONObject p : c.store().where("forumPosts", p -> t.getString("id").equals(p.getString("htid")))) {
                dz += acts(c, p.getString("id"), LIKE, null).size();
                sc += acts(c, p.getString("id"), COLLECT, null).size();
                pl += comments(c, p.getString("id"));
            }
            JSONObject v = new JSONObject(true);
            v.put("id", t.getString("id"));
            v.put("htmc", t.getString("htmc"));
            v.put("htsm", t.getString("htsm"));
            v.put("tb", t.getString("tb"));
            v.put("dzzs", String.valueOf(dz));
            v.put("sczs", String.valueOf(sc));
            v.put("plzs", String.valueOf(pl));
            v.put("type", 0);
            rows.set(i, v);
        }
        c.put("rows", c.page(rows));
    }

    /** The feed: posts the user may see, most liked, collected and commented first, then newest. */
    static void hotPosts(Call c) {
        JSONObject user = c.userOrNull();
        List<JSONObject> rows = c.store().where("forumPosts", p -> visible(c, p, user) && inOrg(c, p));
        rows.sort(Comparator.comparingInt((JSONObject p) -> heat(c, p)).reversed()
                .thenComparing(Home.by("cjsj").reversed()));
        rows.replaceAll(p -> view(c, p, user));
        c.put("rows", c.page(rows));
    }

    static void myPosts(Call c) {
        JSONObject user = c.user();
        List<JSONObject> rows = c.store().where("forumPosts", p -> code(user).equals(p.getString("userid")) && inOrg(c, p));
        rows.sort(Home.by("cjsj").reversed());
        rows.replaceAll(p -> view(c, p, user));
        c.put("rows", c.page(rows));
    }

    /** The user's collections (lx "2"), newest first: id is the collection, tzid the post. */
    static void myCollections(Call c) {
        JSONObject user = c.user();
        String lx = c.str("lx").isEmpty() ? COLLECT : c.str("lx");
        List<JSONObject> mine = c.store().where("forumActs", a -> a.getString("userid").equals(code(user)) && a.getString("lx").equals(lx));
        mine.sort(Home.by("cjsj").reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : mine) {
            JSONObject p = c.store().find("forumPosts", "id", a.getString("tzid"));
            if (p == null || !visible(c, p, user) || !inOrg(c, p)) continue;
            JSONObject v = view(c, p, user);
            v.put("id", a.getString("id"));
            rows.add(v);
        }
        c.put("rows", c.page(rows));
    }

    /** Comments others wrote on the user's posts, newest first; zt "N" = not read yet. */
    static void repliesToMe(Call c) {
        String me = code(c.user());
        List<JSONObject> rows = c.store().where("forumComments", r -> {
            JSONObject p = c.store().find("forumPosts", "id", r.getString("tzid"));
            return p != null && me.equals(p.getString("userid")) && !me.equals(r.getString("userid")) && inOrg(c, p);
        });
        rows.sort(Home.by("cjsj").reversed());
        rows.replaceAll(r -> {
            JSONObject by = c.store().find("users", "USERBM", r.getString("userid"));
            JSONObject v = new JSONObject(true);
            v.put("id", r.getString("id"));
            v.put("tzid", r.getString("tzid"));
            v.put("tzmc", post(c, r.getString("tzid")).getString("tzmc"));
            v.put("hfrmc", by == null ? "" : by.getString("MC"));
            v.put("tx", by == null ? "" : by.getString("TX"));
            v.put("nr", r.getString("nr"));
            v.put("cjsj", r.getString("cjsj"));
            v.put("zt", r.getString("zt"));
            return v;
        });
        c.put("rows", c.page(rows));
    }

    /** Marks a comment on one of the user's posts read. */
    static void readReply(Call c) {
        String me = code(c.user());
        JSONObject r = c.store().find("forumComments", "id", c.str("id"));
        if (r == null || !me.equals(post(c, r.getString("tzid")).getString("userid"))) throw new Fail("回复不存在");
        r.put("zt", "Y");
    }

    /**
     * Publishes a post: tzfl "1" public, "2" for the author's organisations, "3" only for the chosen organisation bmid;
     * otherwise the post belongs to the author's first organisation. hfzt "0" closes replies at xzhfsj.
     */
    static void savePost(Call c) {
        JSONObject user = c.user();
        JSONObject p = new JSONObject(true);
        p.put("htid", c.str("htid"));
        p.put("userid", code(user));
        p.put("tzfl", c.str("tzfl"));
        if ("3".equals(c.str("tzfl"))) {
            JSONObject org = c.store().find("orgs", "id", c.str("bmid"));
            p.put("bmid", c.str("bmid"));
            p.put("bmmc", org == null ? "" : org.getString("mc"));
        } else {
            p.put("bmid", user.getString("BMID").split(",")[0]);
            p.put("bmmc", user.getString("bmmc"));
        }
        p.put("tzmc", c.str("tzmc"));
        p.put("tznr", c.str("tznr"));
        p.put("tztp", c.str("tztp"));
        p.put("hfzt", "0".equals(c.str("hfzt")) ? "0" : "1");
        p.put("xzhfsj", "0".equals(c.str("hfzt")) ? c.str("xzhfsj") : "");
        p.put("cjsj", now());
        c.store().insert("forumPosts", p);
        c.msg("发帖成功");
    }

    /** Comments on a post, refused once its reply deadline has passed. */
    static void comment(Call c) {
        String me = code(c.user());
        JSONObject p = post(c, c.str("tzid"));
        if ("0".equals(p.getString("hfzt")) && now().compareTo(p.getString("xzhfsj")) > 0)
            throw new Fail("该帖子已超过截止回复时间，不能再评论");
        JSONObject r = new JSONObject(true);
        r.put("tzid", p.getString("id"));
        r.put("userid", me);
        r.put("fjid", c.str("fjid"));
        r.put("bhfr", c.str("bhfr"));
        r.put("nr", c.str("nr"));
        r.put("cjsj", now());
        r.put("zt", me.equals(p.getString("userid")) ? "Y" : "N");
        c.store().insert("forumComments", r);
        c.msg("评论成功");
    }

    /** Likes (lx 1), collects (2), blocks (3) or reports (4) a post, once per user. */
    static void act(Call c) {
        String me = code(c.user());
        JSONObject p = post(c, c.str("tzid"));
        String lx = c.str("lx");
        boolean done = !acts(c, p.getString("id"), lx, me).isEmpty();
        if (!done) {
            JSONObject a = new JSONObject(true);
            a.put("tzid", p.getString("id"));
            a.put("userid", me);
            a.put("lx", lx);
            a.put("cjsj", now());
            c.store().insert("forumActs", a);
        }
        if (REPORT.equals(lx)) c.msg(done ? "您已举报过该帖子，请等待处理" : "举报成功，我们会尽快核实处理");
        else c.msg(BLOCK.equals(lx) ? "已屏蔽该帖子" : LIKE.equals(lx) ? "点赞成功" : "收藏成功");
    }

    /** Undoes the user's like (lx 1) or collection (2) of a post. */
    static void undoAct(Call c) {
        String me = code(c.user());
        String tzid = c.str("tzid"), lx = c.str("lx");
        c.store().delete("forumActs", a -> a.getString("tzid").equals(tzid) && a.getString("lx").equals(lx) && a.getString("userid").equals(me));
        c.msg(LIKE.equals(lx) ? "已取消点赞" : "已取消收藏");
    }

    /** Deletes one of the user's own posts with its comments and the likes, collections… on it. */
    static void deletePost(Call c) {
        String me = code(c.user());
        JSONObject p = post(c, c.str("id"));
        if (!me.equals(p.getString("userid"))) throw new Fail("只能删除自己发布的帖子");
        String id = p.getString("id");
        c.store().delete("forumPosts", x -> x.getString("id").equals(id));
        c.store().delete("forumComments", x -> x.getString("tzid").equals(id));
        c.store().delete("forumActs", x -> x.getString("tzid").equals(id));
        c.msg("删除成功");
    }
}
