/*
 * Hosts a four-page ViewPager of fragments kept in step with four radio buttons, and loads the
 * wallpaper data that fills three of those pages. initView builds the pages and the buttons in
 * matching order and wires listeners in both directions. It then creates the presenter and asks it
 * for all wallpapers. The presenter calls back getWallpaperSuccess with a map keyed by category.
 * That map is stored through WallpaperDao in the background, and once storing finishes on the main
 * thread each category is read back and handed to its fragment.
 */
package com.prilania.vtbwallpaper.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.adapter.MainAdapter;
import com.prilania.vtbwallpaper.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbwallpaper.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbwallpaper.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbwallpaper.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * Prefix for log lines, filled into the "%s" of each Logger message.
     */
    private String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.main_page)
    ViewPager pageView;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    /**
     * Index i here must match page i in mFragmentList, because onPageSelected picks a button by
     * page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MineMainFragment mineFra;

    private WallpaperDao dao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // Created before the presenter exists, so the DAO is ready before any presenter callback
        // can reach getWallpaperSuccess.
        dao = new WallpaperDao(mContext);

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        mineFra = MineMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(mineFra);

        radiobuttons.add(rb_one);
        radiobuttons.add(rb_two);
        radiobuttons.add(rb_three);
        radiobuttons.add(rb_mine);

        MainAdapter fargmentPagerAdapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        // With four pages, a limit of four keeps every other page alive, so the fragments given
        // lists in getWallpaperSuccess are not destroyed when the user moves away.
        pageView.setOffscreenPageLimit(4);
        pageView.setAdapter(fargmentPagerAdapter);//给ViewPager设置适配器

        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is switched off while the button is checked, so this check from
                // code does not run onCheckedChangeListener and call setCurrentItem for the page
                // already shown. It is restored right afterwards.
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Tapping a button moves the pager. The listener is a field initialised with the object,
        // so it already exists at this point.
        rb_one.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_two.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_three.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_mine.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter must be created here, before getWallpaperAll is called on the next line.
        createPresenter(new MainPresenter(this));
        presenter.getWallpaperAll();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取图片列表成功
     */
    @Override
    public void getWallpaperSuccess(Map<String, List<WallpaperEntity>> data) {
        showLoadingDialog();
        Logger.i("%s getWallpaperSuccess end", TAG);
        // The insert runs in the background, but the listener fires on the main thread, so the
        // fragments can be updated directly inside it.
        dao.insertWallpaperAll(data).setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                hideLoading();
                Logger.i("%s getWallpaperSuccess end", TAG);

                // The type keys are the map keys set by MainPresenter: new_wallpaper_data goes to
                // page one, biaoqing_bao_data to page two and touxiang_wallpaper_data to page
                // three. The mine page gets no list.
                oneFra.setList(dao.getWallpaperInType("new_wallpaper_data", false));
                threeFra.setList(dao.getWallpaperInType("touxiang_wallpaper_data", false));
                twoFra.setList(dao.getWallpaperInType("biaoqing_bao_data", false));
            }
        });
    }

    /**
     * Calls with isChecked false are ignored, so only a button becoming checked moves the pager.
     * Each button id maps to its page index; for example, rb_three selects page 2.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        pageView.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        pageView.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        pageView.setCurrentItem(2);
                        break;
                    case R.id.rb_mine:
                        pageView.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        }

    };
}
