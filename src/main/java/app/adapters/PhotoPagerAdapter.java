/*
 * Keeps the pages of a fragment pager in three parallel lists of fragment, title and extra object.
 * addFragment appends to all three together, so index i in each list belongs to the same page. e
 * returns the page count from the fragment list, while g and u read the title and fragment at a
 * position.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends g0_2 {
    private List<String> titles = new ArrayList();
    private List<Fragment> fragments = new ArrayList();
    private List<Object> extras = new ArrayList();

    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int e() {
        return this.fragments.size();
    }

    @Override
    public CharSequence g(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public Fragment u(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title, Object extra) {
        this.fragments.add(fragment);
        this.titles.add(title);
        this.extras.add(extra);
    }

    /**
     * Throws IndexOutOfBoundsException for a position that addFragment never filled.
     */
    public Object getExtra(int pos) {
        return this.extras.get(pos);
    }


}
