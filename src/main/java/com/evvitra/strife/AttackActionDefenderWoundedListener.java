/*
 * Task completion listener that stores an AttackAction and twelve values given at construction.
 * When its Task finishes, whether it succeeds or not, the listener forwards these values
 * unchanged, with the task appended, to AttackAction.lambdaGetDefenderWounded.
 */
package com.evvitra.strife;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

final class AttackActionDefenderWoundedListener implements OnCompleteListener {
    private final AttackAction attack;
    private final HashMap firstMap;
    private final int firstIndex;
    private final HashMap secondMap;
    private final HashMap thirdMap;
    private final HashMap fourthMap;
    private final Map fifthMap;
    private final HashMap sixthMap;
    private final HashMap seventhMap;
    private final Map eighthMap;
    private final int firstCount;
    private final int secondCount;
    private final HashMap ninthMap;

    /**
     * The maps are stored by reference, not copied, so any changes made to them before the task
     * completes are seen by the forwarded call.
     */
    AttackActionDefenderWoundedListener(AttackAction attack, HashMap firstMap, int firstIndex, HashMap secondMap, HashMap thirdMap, HashMap fourthMap, Map fifthMap, HashMap sixthMap, HashMap seventhMap, Map eighthMap, int firstCount, int secondCount, HashMap ninthMap) {
        this.attack = attack;
        this.firstMap = firstMap;
        this.firstIndex = firstIndex;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.fourthMap = fourthMap;
        this.fifthMap = fifthMap;
        this.sixthMap = sixthMap;
        this.seventhMap = seventhMap;
        this.eighthMap = eighthMap;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.ninthMap = ninthMap;
    }

    /**
     * Called on any completion, passing the arguments in the constructor's order with the task
     * last; deciding what to do on failure is left to lambdaGetDefenderWounded.
     */
    @Override
    public final void onComplete(@NonNull Task task) {
        attack.lambdaGetDefenderWounded(this.firstMap, this.firstIndex, this.secondMap, this.thirdMap, this.fourthMap, this.fifthMap, this.sixthMap, this.seventhMap, this.eighthMap, this.firstCount, this.secondCount, this.ninthMap, task);
    }
}
