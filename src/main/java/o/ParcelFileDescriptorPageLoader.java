/*
 * Adapts a Renderer to the PageLoader interface for ParcelFileDescriptor sources: page loading
 * wraps the descriptor in a render request, and the support check ignores its arguments.
 */
package o;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ParcelFileDescriptorPageLoader implements PageLoader<ParcelFileDescriptor> {
    private final Renderer renderer;

    @Override
    public final PageResult loadPage(ParcelFileDescriptor parcelFileDescriptor, int requestedWidth, int requestedHeight, LoadOptions loadOptions) throws IOException {
        // The request carries the renderer's own width and height, while the requested size goes
        // to renderPage as separate arguments with the renderer's default options.
        return this.renderer.renderPage(new RenderRequests.Request(parcelFileDescriptor, this.renderer.width, this.renderer.height), requestedWidth, requestedHeight, loadOptions, Renderer.defaultOptions);
    }

    @Override
    public final boolean loadPage(ParcelFileDescriptor parcelFileDescriptor, LoadOptions loadOptions) throws IOException {
        // The descriptor and options are ignored; the answer depends only on
        // Renderer.isSupported().
        return Renderer.isSupported();
    }

    public ParcelFileDescriptorPageLoader(Renderer renderer) {
        this.renderer = renderer;
    }
}
