package com.valrorio.winjigostudentmoe.domain.models.discussion;

/**
 * A comment on a post: its text, or a voice note whose length is VoiceDuration (ms).
 */
public class Comment {
    public String CommentId;
    public String AuthorName;
    public String CreationDate;
    public String Text;
    public VoiceNote VoiceNote;
    public int VoiceDuration;
}
