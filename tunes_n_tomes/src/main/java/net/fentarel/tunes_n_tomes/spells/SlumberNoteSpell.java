package net.fentarel.tunes_n_tomes.spells;

import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEntity;
import net.fentarel.tunes_n_tomes.entity.blue_circle.BlueCircleEntity;

/**
 * Shoots a blue ball that damages the entity it hits and makes it sleepy.
 */
public class SlumberNoteSpell extends NoteBallSpell {
    public SlumberNoteSpell() {
        super("slumber_note", BlueBallEntity::new, BlueCircleEntity::new);
    }
}
