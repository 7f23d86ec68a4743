/*
 * Maps one row of hsa.observation: identifiers, sky coordinates, timing, proposal details, file
 * locations and an icon, plus lazy links to its observing mode, instrument, optional ingest queue
 * entry and the child rows that refer back to it. The same observation_id may be stored several
 * times, told apart by spg_id and urn_version, with isActiveVersion marking the current one.
 * Annotations on the getters make the provider use the getter/setter pairs. Only the ingest queue
 * link cascades saves; the mode and instrument must already be persistent.
 */
package esac.archive.hsa.persistence.model;

import esac.archive.hsa.persistence.model.pgSphereMapper.Spoint;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * The unique constraint only forbids repeating the triple of observation_id, spg_id and
 * urn_version. Synchronize names observation and v_active_observation as the tables this entity
 * depends on, so Hibernate flushes pending changes to them before querying this entity instead of
 * reading stale rows.
 */
@Entity
@Table(name = "observation", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = { "observation_id",
		"spg_id", "urn_version" }))
@Synchronize({ "observation", "v_active_observation" })
public class Observation implements Serializable {

	// Null until the entity is first saved, when the value is drawn from
	// hsa.observation_observation_oid_seq.
	private Integer observationOid;
	private ObservingMode observingMode;
	private IngestQueue ingestQueue;
	private Instrument instrument;
	private String observationId;
	private Double ra;
	private Double dec;
	private Double pa;
	private String targetName;
	private Date startTime;
	private Date endTime;
	private Double duration;
	private String observer;
	private Date propEnd;
	private String spgId;
	private Integer urnVersion;
	// Primitive, so an instance built with the no-argument constructor starts as false; the column
	// is not null, which matters because a null could not be loaded into a primitive.
	private boolean isActiveVersion;
	private Long odNumber;
	private String proposalId;
	private String aor;
	private String imageLocation;
	private String image_2_5_Location;
	private Double bii;
	private Double lii;
	private String iconLocation;
	private String qualityReportLocation;
	private String obsstate;
	private String status;
    private Spoint position;
	private byte[] iconImage;

	// Every child collection starts as an empty set so a new observation can be filled without
	// null checks; each is the inverse side of its mapping, so adding to it here does not by
	// itself write a link row.
	private Set<ObservationProduct> observationProducts = new HashSet<ObservationProduct>(0);
	private Set<QualityFlag> qualityFlags = new HashSet<QualityFlag>(0);
	private Set<ObservationUpdp> observationUpdps = new HashSet<ObservationUpdp>(0);
	private Set<ProposalObservation> proposalObservations = new HashSet<ProposalObservation>(0);
	// Both argument-taking constructors replace this initial set with the caller's set, which may
	// be null.
	private Set<MetadataExpertPanels> metadataExpertPanels = new HashSet<MetadataExpertPanels>(0);

	public Observation() {
	}

	// Sets exactly the non-nullable columns except the generated key, plus the expert panel set,
	// leaving coordinates, ingest queue, locations, position, icon and the other child sets at
	// null or empty.
	public Observation(ObservingMode observingMode, Instrument instrument,
			Set<MetadataExpertPanels> metadataExpertPanels, String observationId, String targetName, Date startTime,
			Date endTime, Double duration, String observer, Date propEnd, String spgId, Integer urnVersion,
			boolean isActiveVersion, Long odNumber) {
		this.observingMode = observingMode;
		this.instrument = instrument;
		this.metadataExpertPanels = metadataExpertPanels;
		this.observationId = observationId;
		this.targetName = targetName;
		this.startTime = startTime;
		this.endTime = endTime;
		this.duration = duration;
		this.observer = observer;
		this.propEnd = propEnd;
		this.spgId = spgId;
		this.urnVersion = urnVersion;
		this.isActiveVersion = isActiveVersion;
		this.odNumber = odNumber;
	}

	// Sets every mapped property except the key; the collection and array arguments are stored by
	// reference, so later changes the caller makes to them show up in this entity.
	public Observation(ObservingMode observingMode, IngestQueue ingestQueue, Instrument instrument,
			Set<MetadataExpertPanels> metadataExpertPanels, String observationId, Double ra, Double dec, Double pa,
			String targetName, Date startTime, Date endTime, Double duration, String observer, Date propEnd,
			String spgId, Integer urnVersion, boolean isActiveVersion, Long odNumber, String proposalId, String aor,
            String imageLocation, String image_2_5_Location, Double bii, Double lii, String iconLocation,
            String qualityReportLocation, String obsstate, String status, Spoint position, byte[] iconImage,
            Set<ObservationProduct> observationProducts, Set<QualityFlag> qualityFlags,
            Set<ObservationUpdp> observationUpdps, Set<ProposalObservation> proposalObservations) {
		this.observingMode = observingMode;
		this.ingestQueue = ingestQueue;
		this.instrument = instrument;
		this.metadataExpertPanels = metadataExpertPanels;
		this.observationId = observationId;
		this.ra = ra;
		this.dec = dec;
		this.pa = pa;
		this.targetName = targetName;
		this.startTime = startTime;
		this.endTime = endTime;
		this.duration = duration;
		this.observer = observer;
		this.propEnd = propEnd;
		this.spgId = spgId;
		this.urnVersion = urnVersion;
		this.isActiveVersion = isActiveVersion;
		this.odNumber = odNumber;
		this.proposalId = proposalId;
		this.aor = aor;
		this.imageLocation = imageLocation;
		this.image_2_5_Location = image_2_5_Location;
		this.bii = bii;
		this.lii = lii;
		this.iconLocation = iconLocation;
		this.qualityReportLocation = qualityReportLocation;
		this.obsstate= obsstate;
		this.status= status;
		this.position= position;
		this.iconImage= iconImage;
		this.observationProducts = observationProducts;
		this.qualityFlags = qualityFlags;
		this.observationUpdps = observationUpdps;
		this.proposalObservations = proposalObservations;
	}

	@SequenceGenerator(name = "generator", sequenceName = "hsa.observation_observation_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "observation_oid", unique = true, nullable = false)
	public Integer getObservationOid() {
		return this.observationOid;
	}

	public void setObservationOid(Integer observationOid) {
		this.observationOid = observationOid;
	}

	// Required and not cascaded: the referenced mode must already be persistent when the
	// observation is flushed. Lazy fetching hands back a proxy that loads on first use, which
	// needs an open session.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observing_mode_oid", nullable = false)
	public ObservingMode getObservingMode() {
		return this.observingMode;
	}

	public void setObservingMode(ObservingMode observingMode) {
		this.observingMode = observingMode;
	}

	// Saving or updating the observation also saves or updates this queue entry, so a new, unsaved
	// IngestQueue can be attached directly; the column may be null, as the shorter constructor
	// leaves it.
	@ManyToOne(fetch = FetchType.LAZY)
	@Cascade({ CascadeType.SAVE_UPDATE })
	@JoinColumn(name = "ingest_queue_oid")
	public IngestQueue getIngestQueue() {
		return this.ingestQueue;
	}

	public void setIngestQueue(IngestQueue ingestQueue) {
		this.ingestQueue = ingestQueue;
	}

	// Stored in the observation's own instrument_oid column, separately from the instrument on its
	// observing mode; nothing in this class keeps the two in agreement.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid", nullable = false)
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	// Inverse side keyed by the observation property of MetadataExpertPanels; the set is loaded on
	// first access, which needs an open session.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<MetadataExpertPanels> getMetadataExpertPanels() {
		return this.metadataExpertPanels;
	}

	public void setMetadataExpertPanels(Set<MetadataExpertPanels> metadataExpertPanels) {
		this.metadataExpertPanels = metadataExpertPanels;
	}

	// Not unique on its own, so several rows, one per spg_id and urn_version pair, may share this
	// value; it holds at most 10 characters.
	@Column(name = "observation_id", nullable = false, length = 10)
	public String getObservationId() {
		return this.observationId;
	}

	public void setObservationId(String observationId) {
		this.observationId = observationId;
	}

	// Precision and scale only describe the column for schema generation; they do not change how
	// the Double is converted at runtime.
	@Column(name = "ra", precision = 8, scale = 0)
	public Double getRa() {
		return this.ra;
	}

	public void setRa(Double ra) {
		this.ra = ra;
	}

	@Column(name = "dec", precision = 8, scale = 0)
	public Double getDec() {
		return this.dec;
	}

	public void setDec(Double dec) {
		this.dec = dec;
	}

	@Column(name = "pa", precision = 8, scale = 0)
	public Double getPa() {
		return this.pa;
	}

	public void setPa(Double pa) {
		this.pa = pa;
	}

	@Column(name = "target_name", nullable = false)
	public String getTargetName() {
		return this.targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	// TIMESTAMP keeps both the date and the time of day; the length attribute applies only to
	// string columns and has no effect here.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", nullable = false, length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_time", nullable = false, length = 8)
	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	@Column(name = "duration", nullable = false, precision = 8, scale = 0)
	public Double getDuration() {
		return this.duration;
	}

	public void setDuration(Double duration) {
		this.duration = duration;
	}

	@Column(name = "observer", nullable = false, length = 100)
	public String getObserver() {
		return this.observer;
	}

	public void setObserver(String observer) {
		this.observer = observer;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "prop_end", nullable = false, length = 8)
	public Date getPropEnd() {
		return this.propEnd;
	}

	public void setPropEnd(Date propEnd) {
		this.propEnd = propEnd;
	}

	@Column(name = "spg_id", nullable = false, length = 25)
	public String getSpgId() {
		return this.spgId;
	}

	public void setSpgId(String spgId) {
		this.spgId = spgId;
	}

	// Combined with observation_id and spg_id it must be unique, so storing a second row with the
	// same three values fails with a constraint violation at flush.
	@Column(name = "urn_version", nullable = false)
	public Integer getUrnVersion() {
		return this.urnVersion;
	}

	public void setUrnVersion(Integer urnVersion) {
		this.urnVersion = urnVersion;
	}

	// Under JavaBeans naming this getter exposes a property called isActiveVersion, so queries
	// refer to it by that name, and the setter must keep the matching name.
	@Column(name = "is_active_version", nullable = false)
	public boolean isIsActiveVersion() {
		return this.isActiveVersion;
	}

	public void setIsActiveVersion(boolean isActiveVersion) {
		this.isActiveVersion = isActiveVersion;
	}

	@Column(name = "od_number", nullable = false)
	public Long getOdNumber() {
		return this.odNumber;
	}

	public void setOdNumber(Long odNumber) {
		this.odNumber = odNumber;
	}

	@Column(name = "proposal_id", length = 50)
	public String getProposalId() {
		return this.proposalId;
	}

	public void setProposalId(String proposalId) {
		this.proposalId = proposalId;
	}

	@Column(name = "aor", length = 200)
	public String getAor() {
		return this.aor;
	}

	public void setAor(String aor) {
		this.aor = aor;
	}

	@Column(name = "image_location", length = 200)
	public String getImageLocation() {
		return this.imageLocation;
	}

	public void setImageLocation(String imageLocation) {
		this.imageLocation = imageLocation;
	}

	@Column(name = "image_2_5_location", length = 200)
	public String getImage_2_5_Location() {
		return this.image_2_5_Location;
	}

	public void setImage_2_5_Location(String image_2_5_Location) {
		this.image_2_5_Location = image_2_5_Location;
	}

	@Column(name = "bii", precision = 8, scale = 0)
	public Double getBii() {
		return this.bii;
	}

	public void setBii(Double bii) {
		this.bii = bii;
	}

	@Column(name = "lii", precision = 8, scale = 0)
	public Double getLii() {
		return this.lii;
	}

	public void setLii(Double lii) {
		this.lii = lii;
	}

	@Column(name = "icon_location", length = 200)
	public String getIconLocation() {
		return this.iconLocation;
	}

	public void setIconLocation(String iconLocation) {
		this.iconLocation = iconLocation;
	}

	@Column(name = "quality_report_location", length = 200)
	public String getQualityReportLocation() {
		return this.qualityReportLocation;
	}

	public void setQualityReportLocation(String qualityReportLocation) {
		this.qualityReportLocation = qualityReportLocation;
	}

	@Column(name = "obsstate", length = 50)
	public String getObsstate() {
		return this.obsstate;
	}

	public void setObsstate(String obsstate) {
		this.obsstate = obsstate;
	}

	@Column(name = "status", length = 50)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	// Converted by the named custom Hibernate type class rather than a standard mapping; that
	// class name is a plain string, so renaming or moving SpointType means updating it here, and a
	// mismatch only shows when the mappings are built.
	@Type(type="esac.archive.hsa.persistence.model.pgSphereMapper.SpointType")
	  @Column(name = "position")
	public Spoint getPosition() {
		return this.position;
	}

	public void setPosition(Spoint position) {
		this.position = position;
	}

	// Mapped without Lob, so the provider picks a binary column type from the byte array; the
	// array is held by reference, so changing its contents after setting it changes what will be
	// written.
	@Column(name = "icon_image")
	public byte[] getIconImage() {
		return this.iconImage;
	}

	public void setIconImage(byte[] iconImage) {
		this.iconImage = iconImage;
	}

	// Filled from observation_product rows whose observation property points here; a product link
	// is created by saving an ObservationProduct with this observation set.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<ObservationProduct> getObservationProducts() {
		return this.observationProducts;
	}

	public void setObservationProducts(Set<ObservationProduct> observationProducts) {
		this.observationProducts = observationProducts;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<QualityFlag> getQualityFlags() {
		return this.qualityFlags;
	}

	public void setQualityFlags(Set<QualityFlag> qualityFlags) {
		this.qualityFlags = qualityFlags;
	}

	// Rows join this observation to update requests; the set is loaded lazily and changed only
	// through ObservationUpdp.setObservation.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<ObservationUpdp> getObservationUpdps() {
		return this.observationUpdps;
	}

	public void setObservationUpdps(Set<ObservationUpdp> observationUpdps) {
		this.observationUpdps = observationUpdps;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<ProposalObservation> getProposalObservations() {
		return this.proposalObservations;
	}

	public void setProposalObservations(Set<ProposalObservation> proposalObservations) {
		this.proposalObservations = proposalObservations;
	}

}
