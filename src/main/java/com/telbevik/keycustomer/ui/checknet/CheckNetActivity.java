/*
 * Manages a list of environment entries, each holding a base URL, an integer env code and a name,
 * persisted through EnvDao. onCreate calls initViews, which binds the views, loads envList from
 * the DAO, builds the adapter over that list and preselects the DAO's current entry. The add
 * button runs addEnv, which writes a validated entry to the DAO and to envList, then refreshes the
 * adapter. Deleting goes through a confirmation dialog. Save stores the adapter's selection as
 * current and closes the screen.
 */
package com.telbevik.keycustomer.ui.checknet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.NetworkEnvAdapter;
import com.telbevik.keycustomer.EnvConfig;
import com.telbevik.keycustomer.ActivityBase;
import com.telbevik.keycustomer.ColorUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.EnvDatabase;
import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.EnvDao;

import java.util.List;

public class CheckNetActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Built in initViews over envList. It holds the selection that saveAndExit reads.
     */
    public NetworkEnvAdapter adapter;

    public RecyclerView recyclerView;
    public EditText envInput;
    public EditText envNameInput;
    public EditText urlInput;
    public ImageView backButton;
    public TextView saveButton;
    public Button addButton;

    /**
     * Obtained from EnvDatabase.getInstance in initViews. It is used for loading, adding, removing
     * and selecting entries.
     */
    public EnvDao envDao;
    /**
     * Loaded once in initViews. addEnv checks it for duplicate env codes and appends new entries
     * to it.
     */
    public List<EnvConfig> envList;

    /**
     * The checks run in order and stop at the first failure: the URL, then the name, then the env
     * code (non-empty, numeric, unused). Each failure shows a toast and saves nothing.
     */
    public final void addEnv() {
        final String url = urlInput.getText() != null ? urlInput.getText().toString() : "";
        final String envNameStr = envNameInput.getText() != null ? envNameInput.getText().toString() : "";
        final String envStr = envInput.getText() != null ? envInput.getText().toString() : "";

        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            Toast.makeText(CheckNetActivity.this, "请输入正确的网址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(envNameStr)) {
            Toast.makeText(CheckNetActivity.this, "请输入env name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(envStr)) {
            Toast.makeText(CheckNetActivity.this, "请输入正确的env", Toast.LENGTH_SHORT).show();
            return;
        }

        // Non-numeric or out-of-range text is rejected here, since only emptiness is checked
        // above.
        Integer envInt;
        try {
            envInt = Integer.valueOf(envStr);
        } catch (NumberFormatException e) {
            Toast.makeText(CheckNetActivity.this, "请输入正确的env", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uniqueness is checked on the integer code only, so repeated URLs or names are accepted.
        // Since the text is parsed first, "02" collides with an existing env of 2.
        for (int i = 0; i < envList.size(); i++) {
            EnvConfig envConfig = envList.get(i);
            if (envInt.intValue() == envConfig.getEnv()) {
                Toast.makeText(CheckNetActivity.this, "env的int数值已经存在，请重新填写", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The entry is written to the DAO and appended to envList before the adapter is notified.
        // The inputs are then cleared, the keyboard is hidden and the list scrolls to the last
        // row.
        EnvConfig envConfig = new EnvConfig(url, envInt, envNameStr);
        envDao.addItem(envConfig);
        envList.add(envConfig);
        adapter.notifyDataSetChanged();
        urlInput.setText("");
        envInput.setText("");
        envNameInput.setText("");
        urlInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(urlInput.getWindowToken(), 0);
        if (adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.list);
        urlInput = findViewById(R.id.url);
        envInput = findViewById(R.id.env_code);
        envNameInput = findViewById(R.id.env_name);
        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.save);
        addButton = findViewById(R.id.add_env);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        envDao = EnvDatabase.getInstance(this);
        envList = envDao.getItems();
        // Deletion asks for confirmation first. Only the delete button removes the entry from the
        // DAO and the adapter; both buttons close the dialog.
        adapter = new NetworkEnvAdapter(envList, new NetworkEnvAdapter.DeleteListener() {
            @Override
            public void onDelete(final EnvConfig envConfig) {
                AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.with(CheckNetActivity.this);
                builder.setTitle(R.string.mine_env_delete_title);
                DialogButton deleteButton = new DialogButton();
                deleteButton.setText(getString(R.string.mine_env_delete_confirm));
                deleteButton.setTextColor(ColorUtils.getColor(CheckNetActivity.this, R.color.color_666666));
                deleteButton.setClickListener(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                envDao.removeItem(envConfig);
                                adapter.removeItem(envConfig);
                                Toast.makeText(CheckNetActivity.this, "已删除：" + envConfig.getBaseUrl(),
                                    Toast.LENGTH_SHORT).show();
                                dialog.cancel();
                            }
                        }
                );
                builder.addButton(deleteButton);
                DialogButton cancelButton = new DialogButton();
                cancelButton.setText(getString(R.string.mine_cancel));
                cancelButton.setTextColor(ColorUtils.getColor(CheckNetActivity.this, R.color.color_0DAF52));
                cancelButton.setClickListener(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.cancel();
                            }
                        }
                );
                builder.addButton(cancelButton);
                builder.build().show();
            }
        });
        // Preselects the DAO's current entry, if any, so the list shows the active environment.
        if (envDao.current() != null) {
            adapter.setData(envDao.current());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The value 1 is the vertical orientation constant, so dividers are drawn between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Without a selection, save does nothing and the screen stays open.
     */
    public final void saveAndExit() {
        final EnvConfig envConfig = adapter.getSelected();
        if (envConfig != null) {
            envDao.selectItem(envConfig);
            finish();
        }
    }

    /**
     * Dispatches the three clickable views by id. Other ids are ignored.
     */
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();

        } else if (id == R.id.save) {
            saveAndExit();

        } else if (id == R.id.add_env) {
            addEnv();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_check_net);

        initViews();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
