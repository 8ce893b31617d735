/*
 * Routes page requests to a ViewPager by matching each page URI to a position. update() stores the
 * URIs and beans in order, and that order must match the order of the fragments list. showPage()
 * finds a URI's position, gives that fragment the bean's page info as arguments, and scrolls the
 * pager there. A page-change listener keeps currIndex equal to the pager's selected page.
 * showPage() does nothing until update() has supplied a list containing the URI.
 */
package com.allarel.dawn.aigc.base.viewpagerrouter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.didi.drouter.page.IPageBean;
import com.didi.drouter.page.IPageRouter;

import java.util.ArrayList;
import java.util.List;

public class GAIViewPagerRouter implements IPageRouter {
    /**
     * Page URIs in the order last given to update(). Each list position is used directly as the
     * index into fragments and the pager.
     */
    private final List<String> curUriList = new ArrayList<>();
    /**
     * Holds the beans in the same order as curUriList.
     */
    private final List<IPageBean> curInfoList = new ArrayList<>();
    /**
     * This flag is true only while showPage() is calling setCurrentItem.
     */
    private boolean changeByShow = false;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    /**
     * Starts at 0 and then follows onPageSelected. It tracks swipes and setCurrentItem calls
     * alike.
     */
    private int currIndex = 0;

    public GAIViewPagerRouter(ViewPager viewPager, ArrayList<Fragment> fragments) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeping this current lets showPage() skip a request for the page already on
                // screen.
                currIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        this.fragments = fragments;
    }

    /**
     * 未实现, 始终返回 null
     */
    @NonNull
    @Override
    public IPageBean getCurPage() {
        return null;
    }

    /**
     * 切换到对应的page
     *
     * @param pageBean 需要切换到的page
     */
    @Override
    public void showPage(@NonNull IPageBean pageBean) {
        // indexOf compares with equals and returns the first match, so a duplicate URI always
        // resolves to its first position. Example: after update([a, b, c]) with page 0 shown,
        // showPage(b) finds index 1, sets arguments on fragments.get(1) and smooth-scrolls to 1.
        // showPage(d) finds -1 and does nothing.
        int index = curUriList.indexOf(pageBean.getPageUri());
        if (index != -1 && index != currIndex) {
            changeByShow = true;
            Fragment fragment = fragments.get(index);
            // Any arguments the fragment had before are replaced with the bean's page info.
            fragment.setArguments(pageBean.getPageInfo());
            // The true flag requests a smooth scroll. The listener, not this method, updates
            // currIndex.
            viewPager.setCurrentItem(index, true);
            changeByShow = false;
        }
    }

    /**
     * 更新所有的pages, page列表会变成传入的新的列表
     *
     * @param pageBeans 新的Page列表
     */
    public void update(@NonNull List<IPageBean> pageBeans) {
        List<String> replaceUris = (List<String>) ((ArrayList) curUriList).clone();
        // Both lists are cleared and then refilled. An empty pageBeans leaves no known URIs, so
        // every later showPage() is ignored.
        curUriList.clear();
        curInfoList.clear();

        for (int i = 0; i < pageBeans.size(); i++) {
            curUriList.add(pageBeans.get(i).getPageUri());
            curInfoList.add(pageBeans.get(i));
        }
    }

    /**
     * 未实现
     */
    @Override
    public void popPage() {

    }

    /**
     * 未实现, 不注册观察者
     *
     * @param observer   观察者
     * @param isForever 是否一直都存在
     * @param owner 生命周期持有者
     */
    @Override
    public void addPageObserver(@NonNull IPageObserver observer, boolean isForever, @Nullable LifecycleOwner owner) {

    }

    /**
     * 未实现
     *
     * @param observer 需要移除的观察者
     */
    @Override
    public void removePageObserver(@NonNull IPageObserver observer) {

    }

    /**
     * 未实现, 始终返回 null
     *
     * @param action   动作
     * @param bundle 参数
     * @return null
     */
    @Nullable
    @Override
    public Bundle execute(@NonNull String action, @Nullable Bundle bundle) {
        return null;
    }
}
