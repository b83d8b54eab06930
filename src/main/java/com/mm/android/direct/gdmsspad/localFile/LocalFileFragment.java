/*
 * Shows one module's local files in two views: a GridView of snapshot thumbnails and a ListView of
 * recordings. onCreateChildView reads the module from the arguments, sets two FileAdapter
 * instances over the fragment's lists, and starts a LocalFileLoadTask. When the task calls
 * onLoaded, the lists are replaced with LocalFileManager's copies for the module and both adapters
 * redraw. Until then both lists are empty and the empty view keeps its layout visibility.
 */
package com.mm.android.direct.gdmsspad.localFile;

import android.os.Bundle;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.localFile.task.LocalFileLoadTask;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.baseClass.BaseImageLoader;
import com.mm.logic.LayoutResources;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The local files of a module ("LocalFileModule": "CCTV" or "DOOR"): the snapshots as thumbnails
 * and the recordings by name and date, newest first; the empty state when there are none.
 */
public class LocalFileFragment extends BaseFragment implements LocalFileLoadTask.OnLoadedListener {

    private String module;
    /**
     * onLoaded replaces these lists rather than modifying them. The adapters read the fields on
     * every call, so they see the new lists.
     */
    private List<File> pictures = new ArrayList<File>();
    private List<File> recordings = new ArrayList<File>();
    private View emptyView;
    private BaseAdapter pictureAdapter;
    private BaseAdapter recordAdapter;

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        module = getArguments().getString("LocalFileModule");
        View view = inflater.inflate(LayoutResources.localfile_fragment_layout, container, false);
        emptyView = view.findViewById(R.id.localfile_empty);
        pictureAdapter = new FileAdapter(true);
        recordAdapter = new FileAdapter(false);
        ((GridView) view.findViewById(R.id.localfile_photos)).setAdapter(pictureAdapter);
        ((ListView) view.findViewById(R.id.localfile_videos)).setAdapter(recordAdapter);
        // The load reads both modules' folders, and this page keeps only its own module's lists.
        new LocalFileLoadTask(LocalFileManager.getInstance(getActivity()), this).execute();
        return view;
    }

    @Override
    public void onLoaded() {
        // The callback can arrive after the fragment has left its activity, when getActivity would
        // give no context.
        if (!isAdded()) {
            return;
        }
        LocalFileManager manager = LocalFileManager.getInstance(getActivity());
        // A module that is unknown or not yet loaded gives empty lists here.
        pictures = manager.getPictures(module);
        recordings = manager.getRecordings(module);
        // The empty view shows only when both lists are empty, so a single recording alone hides
        // it.
        emptyView.setVisibility(pictures.isEmpty() && recordings.isEmpty() ? View.VISIBLE : View.GONE);
        pictureAdapter.notifyDataSetChanged();
        recordAdapter.notifyDataSetChanged();
    }

    /** Thumbnails (localfile_photo_item) or recordings (localfile_video_item). */
    private class FileAdapter extends BaseAdapter {

        private final boolean photos;

        FileAdapter(boolean photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            // The flag chosen at construction selects the list for every method, so each adapter
            // only ever sees one kind of file.
            return photos ? pictures.size() : recordings.size();
        }

        @Override
        public Object getItem(int position) {
            return photos ? pictures.get(position) : recordings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            File file = (File) getItem(position);
            if (photos) {
                if (view == null) {
                    // Each adapter keeps a single row layout, so a recycled view always has the
                    // ids this branch looks up.
                    view = LayoutInflater.from(getActivity()).inflate(LayoutResources.localfile_photo_item, parent, false);
                }
                // Thumbnails are loaded by path through BaseImageLoader rather than decoded here.
                BaseImageLoader.display(getActivity(), (ImageView) view.findViewById(R.id.photo_image), file.getAbsolutePath());
            } else {
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(LayoutResources.localfile_video_item, parent, false);
                }
                ((TextView) view.findViewById(R.id.video_name)).setText(file.getName());
                ((TextView) view.findViewById(R.id.video_date)).setText(
                        DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(file.lastModified())));
            }
            return view;
        }
    }

    @Override
    public void handleMessege(Message message) {
    }
}
