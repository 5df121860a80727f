/*
 * Shows a one-page guide overlay on this screen. The page highlights the tvTarget1 view with a
 * circular shape and shows the simple guide layout beside it. Its settings are written into a
 * GuideBuilder's public fields, and build() is called last, after the page has been added.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gallatro.sleep.R;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityTestBinding;
import com.gallatro.sleep.guide.GuideBuilder;
import com.gallatro.sleep.guide.GuidePage;
import com.gallatro.sleep.guide.HighLight;
import com.gallatro.sleep.guide.HighlightTarget;

public class TestActivity extends BaseActivity<ActivityTestBinding> {

    public TextView targetView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout must contain tvTarget1 as a TextView; otherwise the cast throws.
        targetView = (TextView) findViewById(R.id.tvTarget1);

        //step1 构建GuideBuilder
        GuideBuilder builder = new GuideBuilder(this);

        //step2 设置高亮目标 添加相应的提示布局
        builder.label = "guide1";
        builder.forceShow = true;

        GuidePage page1 = new GuidePage();
        page1.backgroundColor = getColor(R.color.shadow);
        page1.highlights.add(new HighlightTarget(targetView, HighLight.Shape.CIRCLE, 10, -120));

        page1.layoutId = R.layout.view_guide_simple;
        page1.gravity = Gravity.START;

        // The page must be added before build(), since build() is the last step.
        builder.pages.add(page1);

        //step3 构建导航
        builder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
