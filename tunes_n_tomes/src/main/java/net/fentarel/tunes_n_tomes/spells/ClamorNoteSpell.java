package net.fentarel.tunes_n_tomes.spells;

import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEntity;
import net.fentarel.tunes_n_tomes.entity.red_circle.RedCircleEntity;

/**
 * Shoots a red ball that damages the entity it hits and deafens it.
 */
public class ClamorNoteSpell extends NoteBallSpell {
    public ClamorNoteSpell() {
        super("clamor_note", RedBallEntity::new, RedCircleEntity::new);
    }
}
