/*
 * Builds one PageFragment per image string for a pager, with the page count taken from the list
 * size. FragmentStatePagerAdapter can destroy off-screen pages and restore them from saved state.
 */
package tj.ura.application.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import tj.ura.application.ui.PageFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> images;

    public ViewPagerAdapter(FragmentManager fm, List<String> images) {
        super(fm);
        // The list is kept by reference, not copied.
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.getInstance(images.get(position));
    }

    @Override
    public int getCount() {

        return images.size();
    }

}
