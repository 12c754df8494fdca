package o;

import android.content.Context;

/**
 * The background job of SignatureSender.sendAsync: queues the signature and sends the pending ones of its user.
 */
final class SendSignatureTask implements Runnable {
    private final SignatureSender sender;
    private final SignatureImageUploader signatureImage;
    private final Context context;

    SendSignatureTask(SignatureSender sender, SignatureImageUploader signatureImage, Context context) {
        this.sender = sender;
        this.signatureImage = signatureImage;
        this.context = context;
    }

    @Override
    public void run() {
        sender.submit(signatureImage, context);
    }
}
