package com.norsanix.entity;

import com.norsanix.entity.newp.NewBaseEntity;
import java.io.Serializable;

/**
 * Video of the video and sport lists; one page of them per reply.
 */
public class VideoEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String video_id;
	private String video_title;
	private String video_img;
	private String video_url;
	private String peoplecount;
	/** 1: already watched (no "new" mark) */
	private int flagVideoNew;

	public String getVideo_id() {
		return video_id;
	}

	public String getVideo_title() {
		return video_title;
	}

	public String getVideo_img() {
		return video_img;
	}

	public String getVideo_url() {
		return video_url;
	}

	public String getPeoplecount() {
		return peoplecount;
	}

	public int getFlagVideoNew() {
		return flagVideoNew;
	}
}
