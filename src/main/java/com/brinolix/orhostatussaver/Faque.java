/*
 * Shows a screen with a toolbar, whose navigation icon is handled by FaqueBackClickListener, and a
 * vertical RecyclerView bound to ItemAdapter. The adapter's list starts empty, so the adapter
 * reports zero rows.
 */
package com.brinolix.orhostatussaver;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.FaqueBackClickListener;

import java.util.ArrayList;
import java.util.List;

public class Faque extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faque);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() is null when no action bar is set; then both the up arrow and the
        // back listener are skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new FaqueBackClickListener(Faque.this));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        // any data object will work here
        List<Object> items = new ArrayList<>();

        // create an adapter and pass the list of data items
        ItemAdapter itemAdapter = new ItemAdapter(items);

        // vertical list
        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));

        // use setHasFixedSize to increase performance
        recyclerView.setHasFixedSize(true);

        // plug in the adapter
        recyclerView.setAdapter(itemAdapter);
    }

    /**
     * Keeps the caller's list by reference rather than a copy, so the row count always follows
     * that list's current size.
     */
    public static class ItemAdapter extends RecyclerView.Adapter {

        public final  List<Object> items;

        public ItemAdapter(List<Object> items) {
            this.items = items;
        }

        /**
         * RecyclerView uses this count to decide how many rows to bind; an empty list gives 0.
         */
        @Override
        public int getItemCount( ) {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            protected ItemViewHolder() {
                super(null);
            }
        }
    }
}
