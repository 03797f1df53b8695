/*
 * Runs SpeedPlayActivity's screen unchanged, except that initLogic first binds all of
 * SpeedPlayActivity's views on top of the subclass's own binding and only then runs the inherited
 * setup.
 */
package com.garderio.beijingaxj.activity;

import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity_ViewBinding;

/**
 * The same course screen as SpeedPlayActivity (its binding binds 28 of SpeedPlayActivity's 37
 * views, same ids). Nothing starts it.
 */
public class KechengInfoActivity extends SpeedPlayActivity {

    @Override
    protected void initLogic() {
        // ButterKnife picks KechengInfoActivity_ViewBinding, which leaves the other 9 views unset.
        new SpeedPlayActivity_ViewBinding(this);
        super.initLogic();
    }
}
