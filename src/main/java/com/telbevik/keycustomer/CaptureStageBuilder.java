/*
 * Factories that build a CaptureStageSet backed by an unmodifiable CaptureStageList. defaultStages
 * wraps a single CaptureStage.DefaultStage, and ofStages with no arguments fails in the
 * constructor.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureStageBuilder {
    public static CaptureStageSet fromList(List<CaptureStage> stageList) {
        return new CaptureStageList(stageList);
    }
    public static CaptureStageSet ofStages(CaptureStage... stages) {
        return new CaptureStageList(Arrays.asList(stages));
    }
    public static CaptureStageSet defaultStages() {
        return new CaptureStageList(Arrays.asList(new CaptureStage.DefaultStage()));
    }

    public static final class CaptureStageList implements CaptureStageSet {
        public final List<CaptureStage> stages;

        /**
         * Rejects null or empty input, so every CaptureStageList holds at least one stage.
         */
        public CaptureStageList(List<CaptureStage> stageList) {
            if ((stageList == null) || (stageList.isEmpty())) {
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }
            // The list is copied before it is wrapped, so later changes to the caller's list, or
            // to the varargs array behind ofStages, do not reach the stored stages.
            this.stages = Collections.unmodifiableList(new ArrayList<CaptureStage>(stageList));
        }
        @Override
        public List<CaptureStage> getStages() {
            return stages;
        }
    }
}
