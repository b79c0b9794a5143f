/*
 * Fills the navigation drawer: it inflates the drawer layout, shows the stored user name and lists
 * the navigation items in a RecyclerView. The host calls initializeDrawer with its DrawerLayout,
 * Toolbar and MainViewModel. That call must come after onViewCreated, because it uses views that
 * init looks up. Each time the drawer opens, the name and the profile photo are refreshed from the
 * preferences. The view model keeps the photo URL last loaded, so the photo is fetched again only
 * when that URL changes.
 */
package com.elsarix.icab_passenger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.NavigationAdapter;
import com.elsarix.icab_passenger.core.CoreFragment;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.viewModel.MainViewModel;

public class DrawerFragment extends CoreFragment {

    private ImageView profilePhotoIV;
    private RecyclerView navItemsRV;
    private TextView userNameTV;
    private MainViewModel mainViewModel;

    public DrawerFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drawer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view){
        profilePhotoIV=view.findViewById(R.id.profilePhotoIV);
        navItemsRV=view.findViewById(R.id.navItemsRV);
        userNameTV=view.findViewById(R.id.userNameTV);

        navItemsRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // preferenceManager is inherited from CoreFragment. The name set here is set again each
        // time the drawer opens.
        userNameTV.setText(preferenceManager.getName());
        Constants.makeLog("name : "+preferenceManager.getName());
    }

    public void initializeDrawer(DrawerLayout drawer, Toolbar toolbar, MainViewModel viewModel){
        this.mainViewModel=viewModel;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // equalsIgnoreCase returns false for a null argument, so while profilePhotoUrl is
                // still null the first open always loads the photo. Later opens reload it only
                // when the stored URL differs, ignoring case.
                if(!preferenceManager.getProfilePic().equalsIgnoreCase(mainViewModel.profilePhotoUrl)){
                    mainViewModel.profilePhotoUrl=preferenceManager.getProfilePic();
                    // Glide crops the image into a circle and shows ic_avatar while it loads and
                    // if loading fails.
                    Glide.with(context).load(mainViewModel.profilePhotoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar).error(R.drawable.ic_avatar))
                            .into(profilePhotoIV);
                }

                userNameTV.setText(preferenceManager.getName());
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);

            }
        };

        // Registering the toggle as a drawer listener is what runs onDrawerOpened above and
        // animates the toolbar icon. syncState then sets the icon to match whether the drawer is
        // already open.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The adapter shares the view model's _drawerSelectedPage.
        navItemsRV.setAdapter(new NavigationAdapter(getActivity(),mainViewModel._drawerSelectedPage));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
