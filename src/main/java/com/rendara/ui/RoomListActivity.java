/*
 * Screen built entirely in code: one ListView shows room names, and the room request sent through
 * the shared bind manager refills it. Tapping a row returns that row's name and id and closes the
 * screen.
 */
package com.rendara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rendara.binding.ICallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择房间, 返回 roomName/roomId (resultCode 2)
 */
public class RoomListActivity extends BaseActivity {
    /**
     * The two lists run in parallel: index i of mRoomIds is the id of the room whose name sits at
     * index i of mRoomNames.
     */
    private List<String> mRoomIds = new ArrayList<String>();
    private List<String> mRoomNames = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        // The adapter wraps mRoomNames itself, so refilling that list and then calling
        // notifyDataSetChanged is enough to redraw the rows.
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mRoomNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The position indexes both lists. This is only valid because onSuccess fills them
                // in the same loop and in the same order.
                data.putExtra("roomName", mRoomNames.get(position));
                data.putExtra("roomId", mRoomIds.get(position));
                setResult(2, data);
                finish();
            }
        });
        try {
            bindManager.getRoomList(new ICallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> rooms, int id) {// roomId -> roomName
                    // Both lists are cleared first, so a second success callback replaces the rows
                    // instead of appending duplicates.
                    mRoomIds.clear();
                    mRoomNames.clear();
                    for (Map.Entry<String, String> room : rooms.entrySet()) {
                        mRoomIds.add(room.getKey());
                        mRoomNames.add(room.getValue());
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String message, int id) {
                    // On failure the lists keep their previous contents (empty on first load) and
                    // the server message is shown as a toast.
                    tips(message);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously by getRoomList; the list stays as it was and
            // the message is toasted.
            e.printStackTrace();
            tips(e.getMessage());
        }
    }
}
