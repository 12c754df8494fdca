/*
 * Lays out a guide widget as a single-node run in a dependency graph. The constructor resets the
 * widget's horizontal and vertical runs and takes the guide's orientation. apply links startNode
 * to a parent start or end node on the matching axis and to the widget's own start and end nodes.
 * onDependencyUpdate resolves the position from the target once it is ready, and applyToWidget
 * writes the resolved value as x or y. Orientation 1 selects the horizontal axis and any other
 * value the vertical one.
 */
package o;

public final class InvalidState extends WidgetLayoutRun {
    public InvalidState(LayoutWidget layoutWidget) {
        super(layoutWidget);
        // The horizontal run is reset field by field and the vertical run through clear(), so
        // neither keeps nodes, group or completion state from an earlier solve.
        WidgetLayoutRun horizontal = layoutWidget.horizontalRun;
        horizontal.runGroup = null;
        horizontal.startNode.reset();
        horizontal.endNode.reset();
        horizontal.dimensionNode.reset();
        horizontal.complete = false;
        layoutWidget.verticalRun.clear();
        this.orientation = ((GuideWidget) layoutWidget).guideOrientation;
    }

    @Override
    final void clear() {
        startNode.reset();
    }

    @Override
    public final void onDependencyUpdate() {
        // Nothing happens until the node is ready to solve, and a node that is already resolved is
        // not resolved again.
        if (!startNode.readyToSolve) {
            return;
        }
        if (startNode.resolved) {
            return;
        }
        AnchorNode target = startNode.targets.get(0);
        GuideWidget guide = (GuideWidget) widget;
        // The first target's value is scaled by percent and rounded by adding 0.5 before
        // truncation. For example, a target value of 302 with percent 0.25 gives 75.5 + 0.5, which
        // becomes 76.
        int position = (int) (target.value * guide.percent + 0.5F);
        startNode.resolve(position);
    }

    @Override
    final void apply() {
        GuideWidget guide = (GuideWidget) widget;
        int beginOffset = guide.beginOffset;
        int endOffset = guide.endOffset;
        float percent = guide.percent;
        // beginOffset takes precedence over endOffset. When both are -1, delegateToRun is set and
        // the position comes from percent in onDependencyUpdate.
        if (guide.guideOrientation == 1) {
            if (beginOffset != -1) {
                // Each link is recorded both ways: this node lists the parent node as a target,
                // and the parent node lists this node as a dependency.
                this.startNode.targets.add(widget.parent.horizontalRun.startNode);
                widget.parent.horizontalRun.startNode.dependencies.add(this.startNode);
                this.startNode.margin = beginOffset;
            } else if (endOffset != -1) {
                this.startNode.targets.add(widget.parent.horizontalRun.endNode);
                widget.parent.horizontalRun.endNode.dependencies.add(this.startNode);
                // The end offset is stored negated, as a margin measured back from the parent's
                // end.
                this.startNode.margin = -endOffset;
            } else {
                this.startNode.delegateToRun = true;
                this.startNode.targets.add(widget.parent.horizontalRun.endNode);
                widget.parent.horizontalRun.endNode.dependencies.add(this.startNode);
            }
            // The widget's own start and end nodes take this node as their target and are
            // registered as its dependencies, so they are notified once it resolves.
            AnchorNode widgetStart = widget.horizontalRun.startNode;
            this.startNode.dependencies.add(widgetStart);
            widgetStart.targets.add(this.startNode);
            AnchorNode widgetEnd = widget.horizontalRun.endNode;
            this.startNode.dependencies.add(widgetEnd);
            widgetEnd.targets.add(this.startNode);
            return;
        }
        // The vertical case mirrors the horizontal one, using the parent's verticalRun and the
        // widget's verticalRun.
        if (beginOffset != -1) {
            this.startNode.targets.add(widget.parent.verticalRun.startNode);
            widget.parent.verticalRun.startNode.dependencies.add(this.startNode);
            this.startNode.margin = beginOffset;
        } else if (endOffset != -1) {
            this.startNode.targets.add(widget.parent.verticalRun.endNode);
            widget.parent.verticalRun.endNode.dependencies.add(this.startNode);
            this.startNode.margin = -endOffset;
        } else {
            this.startNode.delegateToRun = true;
            this.startNode.targets.add(widget.parent.verticalRun.endNode);
            widget.parent.verticalRun.endNode.dependencies.add(this.startNode);
        }
        AnchorNode widgetStart = widget.verticalRun.startNode;
        this.startNode.dependencies.add(widgetStart);
        widgetStart.targets.add(this.startNode);
        AnchorNode widgetEnd = widget.verticalRun.endNode;
        this.startNode.dependencies.add(widgetEnd);
        widgetEnd.targets.add(this.startNode);
    }

    @Override
    public final void applyToWidget() {
        if (((GuideWidget) widget).guideOrientation == 1) {
            widget.setX(startNode.value);
            return;
        }
        widget.setY(startNode.value);
    }

    @Override
    final boolean supportsWrapComputation() {
        // Guide runs take no part in wrap-content size computation.
        return false;
    }
}
