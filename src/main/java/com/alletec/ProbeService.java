package com.alletec;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alletec.client.HttpClientImpl;
import com.alletec.model.Album;
import com.alletec.model.ProfileRecord;
import com.alletec.model.RecordBatch;
import com.alletec.model.Shelf;

import g.a.b.e_2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Enumeration;

/**
 * Background work of the Probe SDK: asks the Probe server for the app's shelf and passes each
 * batch on it to the listener as an event.
 */
public class ProbeService extends IntentService {

    private static final Logger LOG = LoggerFactory.getLogger(ProbeService.class.getSimpleName());

    public ProbeService() {
        super("ProbeService");
    }

    /**
     * The HTTP client was given the same profile just before, so every call the service makes
     * carries it.
     */
    static void startWithConfig(Context context, ProfileRecord profileRecord) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("start for {} {}", profileRecord.getAppName(), profileRecord.getVersion());
        }
        context.startService(new Intent(context, ProbeService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Shelf shelf;
        try {
            shelf = HttpClientImpl.getInstance(this).newClient().exchange(new Album());
        } catch (e_2 e) {
            LOG.warn("Probe server not reached", e);
            return;
        }
        if (!shelf.hasItems()) {
            return;
        }
        // One event a batch: the shelf's name, the batch's name and the batch's id.
        for (Enumeration batches = shelf.getItems().elements(); batches.hasMoreElements(); ) {
            RecordBatch batch = (RecordBatch) batches.nextElement();
            Probe.deliver(shelf.getName(), batch.getBatchName(), batch.getBatchId(), null);
        }
    }
}
