package com.valrorio.winjigostudentmoe.domain.models.discussion;

/**
 * A comment to add to a post: its text, or a voice note's file in base64 with the file's name and
 * the note's length in ms.
 */
public class NewComment {
    public String SpaceId;
    public String PostId;
    public String Text;
    public String VoiceNote;
    public String FileName;
    public int VoiceDuration;

    public NewComment(String spaceId, String postId) {
        SpaceId = spaceId;
        PostId = postId;
    }
}
