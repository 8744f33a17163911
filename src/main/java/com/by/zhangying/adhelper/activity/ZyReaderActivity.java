/*
 * Displays a titled text that comes in through intent extras, lets the user copy it, and reformats
 * it away from the UI code according to its type. start packs the title, type and content into an
 * intent. onCreate reads them back, finds the views and calls setupViews, which shows the raw text
 * with a spinning progress bar and starts formatContentAsync. When formatting completes,
 * onPostExecute replaces the content field and hides the bar. Copy uses whatever content holds at
 * click time: the raw text before formatting ends and the formatted text after.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.helper.UiLogHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import util.AsyncTasks;
import util.LogUtil;

public class ZyReaderActivity extends AppCompatActivity {

    public ImageView backView;
    public TextView titleView;
    public TextView containerView;
    public TextView copyView;
    public ProgressBar progressBar;

    public String title;
    /**
     * Defaults to 0 when the extra is missing. Only 1, 2 and 3 select a format, and any other
     * value shows the text unchanged.
     */
    public int type;
    /**
     * This is a CharSequence rather than a String so that it can hold the styled result of the
     * highlighted-text case after formatting.
     */
    public CharSequence content;

    private void onBackClick(View v) {
        finish();
    }

    private void onCopyClick(View v) {
        // Copies the current field value, which changes once onPostExecute stores the formatted
        // text.
        LogUtil.ClipboardUtils.copyText(content);
        LogUtil.showShortToast("已复制到剪切板");
    }

    public static void start(Context context, String title, int type, String content) {
        Intent intent = new Intent(context, ZyReaderActivity.class)
                .putExtra("title", title)
                .putExtra("type", type)
                .putExtra("content", content);
        context.startActivity(intent);
    }

    public void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
    }

    public void findViews() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        containerView = findViewById(R.id.tv_container);
        copyView = findViewById(R.id.iv_copy);
        progressBar = findViewById(R.id.progress_bar);
    }

    public void setupViews() {
        backView.setOnClickListener(this::onBackClick);
        titleView.setText(title);
        copyView.setOnClickListener(this::onCopyClick);
        containerView.setText(content);
        progressBar.setVisibility(View.VISIBLE);

        formatContentAsync();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Light_NoTitleBar);
        setContentView(R.layout.zy_activity_reader);

        readIntentExtras();
        findViews();
        setupViews();
    }

    /**
     * Parses the text into a DOM and serializes it again with indentation. indentSize is passed
     * through the "indent-number" factory attribute, so 2 indents each nesting level by two
     * spaces. Any exception, such as malformed XML, makes it return null instead of throwing.
     */
    public static String formatXml(String xmlContent, int indentSize, boolean omitXmlDeclaration) {
        try {
            InputSource src = new InputSource(new StringReader(xmlContent));
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // Entities in the displayed content are not resolved
            builderFactory.setExpandEntityReferences(false);
            Document document = builderFactory.newDocumentBuilder().parse(src);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            transformerFactory.setAttribute("indent-number", indentSize);
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omitXmlDeclaration ? "yes" : "no");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");

            StringWriter strWtr = new StringWriter();
            StreamResult result = new StreamResult(strWtr);
            transformer.transform(new DOMSource(document), result);
            return strWtr.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts only text that parses as an object or an array. For example, "{}" and "[1]" pass,
     * while "42" or plain words fail both parsers and give false.
     */
    public final boolean isValidJson(String jsonText) {
        try {
            new JSONObject(jsonText);
        } catch (JSONException ex) {
            try {
                new JSONArray(jsonText);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public final void formatContentAsync() {
        AsyncTasks.execute(new AsyncTasks.BackgroundTask<CharSequence>() {

            @Override
            public CharSequence doInBackground() {
                // Blank content skips formatting. The block then declares a local content that
                // shadows the field, so the cases below work on a String copy.
                if (LogUtil.isNotBlank(content)) {
                    CharSequence text = content;
                    String content = text.toString();
                    // 1: JSON, 2: XML, 3: highlighted text
                    switch (type) {
                        case 1:
                            // Invalid JSON keeps the original text, because text is only replaced
                            // after the validity check.
                            if (isValidJson(content)) {
                                // serializeNulls keeps members whose value is null in the
                                // pretty-printed output.
                                Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                                content = gson.toJson(new JsonParser().parse(content));
                                text = content;
                            }
                            break;

                        case 2:
                            content = formatXml(content, 2, false);
                            text = content;
                            break;

                        case 3:
                            text = UiLogHelper.buildHighlightedText(content);
                            break;
                    }
                    // A blank formatting result falls back to the local string. In the JSON and
                    // highlighted-text cases, that string is still the original content.
                    if (LogUtil.isNotBlank(text)) {
                        return text;
                    }
                }
                return content;
            }

            @Override
            public void onPostExecute(CharSequence text) {
                super.onPostExecute(text);
                content = text;
                containerView.setText(content);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
