/*
 * Shows one server-provided article as HTML text. The title is picked from the entrySource extra,
 * and categoryId selects the article loaded through PactViewModel.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.login.viewmodel.PactViewModel;

import app.databinding2.PactBinding;

public class PactActivity extends BaseActivity<PactBinding, PactViewModel> {
    /**
     * 0 and 1 choose fixed titles (user agreement, privacy policy), and 2 takes the title from the
     * loaded article; other values leave the title empty.
     */
    public int entrySource;
    public int categoryId;

    public static void start(Context context, int entrySource, int categoryId) {
        Intent intent = new Intent(context, PactActivity.class);
        intent.putExtra("entrySource", entrySource);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pact;
    }

    @Override
    public Class<PactViewModel> getViewModelClass() {
        return PactViewModel.class;
    }

    public final void readIntentExtras() {
        entrySource = getIntent().getIntExtra("entrySource", 0);
        // Both extras default to 0, so a bare intent shows the user agreement title and loads
        // article 0.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        if (entrySource == 0) {
            setTitleText("用户协议");
        } else if (entrySource == 1) {
            setTitleText("隐私政策");
        }

        // Called after the title is set, so for 0 and 1 the title appears before the content
        // loads.
        loadArticle(categoryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
    }

    public final void loadArticle(int id) {
        viewModel.getArticle(id).observe(this, articleDetInfo -> {
            if (articleDetInfo != null) {
                if (entrySource == 2) {
                    setTitleText(articleDetInfo.getTitle());
                }
                // Empty content leaves the text view unchanged.
                if (!TextUtils.isEmpty(articleDetInfo.getContent())) {

                    // API 24 and up use the compact HTML mode; older versions only offer the
                    // one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.contentText.setText(
                                Html.fromHtml(articleDetInfo.getContent(), Html.FROM_HTML_MODE_COMPACT));

                    } else {

                        binding.contentText.setText(Html.fromHtml(articleDetInfo.getContent()));
                    }
                }
            }
        });
    }
}
