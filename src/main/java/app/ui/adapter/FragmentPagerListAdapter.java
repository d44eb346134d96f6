package app.ui.adapter;

import androidx.fragment.app.Fragment;

import d.p.a.g_2;
import d.p.a.j_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerListAdapter extends j_2 {
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentPagerListAdapter(g_2 fm) {
        super(fm, 1);
    }

    public void setFragments(List<Fragment> fragments) {
        if (fragments == null) {
            return;
        }

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

}
