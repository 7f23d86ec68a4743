/*
 * Maps each row of the hsa.v_active_observation view to a Hibernate entity. Because @Id sits on
 * getObservationOid, Hibernate uses property access and reads and writes every column through the
 * getter/setter pairs, not through the fields. Scalar columns carry observation metadata. Three
 * spherical-geometry columns go through custom Hibernate types, and all seven associations load
 * lazily. @Synchronize makes Hibernate flush pending changes to the view and to the observation
 * table before it queries this entity, so query results include unflushed edits.
 */
package esac.archive.hsa.persistence.model;

import esac.archive.hsa.persistence.model.pgSphereMapper.Scircle;
import esac.archive.hsa.persistence.model.pgSphereMapper.Spoint;
import esac.archive.hsa.persistence.model.pgSphereMapper.Spoly;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "v_active_observation", schema = "hsa")
@Synchronize({"v_active_observation", "observation"})
public class VActiveObservation implements Serializable {

	// These fields carry no mapping annotations, so with property access Hibernate ignores them
	// and only the annotated getters define columns. Renaming a field leaves the mapping
	// untouched. Renaming a getter changes the property name that HQL and criteria queries must
	// use.
	private Integer observationOid;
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
	private Boolean isActiveVersion;
	private Long odNumber;
	private ObservingMode observingMode;
	private Instrument instrument;
	private String proposalId;
	private String aor;
	private Integer ingestQueueOid;
	private Double lii;
	private Double bii;
	private String iconLocation;
	private String imageLocation;
	private String image_2_5_Location;
	private String qualityReportLocation;
	private String obsstate;
	private String status;
	// fov, polygonFov and position are converted to and from their columns by the type classes
	// named in the @Type annotations on their getters.
	private Scircle fov;
	private Spoly polygonFov;
	// Despite the underscore, the mapped property is naifId, because property access takes its
	// name from getNaifId/setNaifId.
	private String naif_id;
	private Spoint position;
	private byte[] iconImage;
	private UpdpRequest updpRequest;
	// Each set starts empty with capacity 0, so a new instance can be iterated without a null
	// check. Hibernate replaces these placeholders with its own collections when it loads a row.
	private Set<ObservationProduct> observationProducts = new HashSet<ObservationProduct>(
			0);
	private Set<QualityFlag> qualityFlags = new HashSet<QualityFlag>(0);
	private Set<ProposalObservation> proposalObservations = new HashSet<ProposalObservation>(
			0);

	private Set<MetadataExpertPanels> metadataExpertPanels = new HashSet<MetadataExpertPanels>(
			0);

	// JPA needs a no-argument constructor so Hibernate can instantiate rows before filling them
	// through the setters.
	public VActiveObservation() {
	}

	// Leaves every other field null, including observingMode and instrument, even though their
	// join columns are declared nullable=false.
	public VActiveObservation(Integer observationOid) {
		this.observationOid = observationOid;
	}

	// Callers must note the parameter order: metadataExpertPanels comes between instrument and
	// proposalId. observationProducts, qualityFlags and proposalObservations are not parameters,
	// so they stay empty. Passing null for metadataExpertPanels replaces its empty set with null.
	public VActiveObservation(Integer observationOid, String observationId,
			Double ra, Double dec, Double pa, String targetName,
			Date startTime, Date endTime, Double duration, String observer,
			Date propEnd, String spgId, Integer urnVersion,
			Boolean isActiveVersion, Long odNumber,
			ObservingMode observingMode, Instrument instrument,
			Set<MetadataExpertPanels> metadataExpertPanels, String proposalId,
			String aor, Integer ingestQueueOid, Double lii, Double bii,
			String iconLocation, String imageLocation,
			String image_2_5_Location, String qualityReportLocation,
			String obsstate, String status, Scircle fov, Spoly polygon_fov,
			String naif_id, Spoint position, byte[] iconImage,
			UpdpRequest updpRequest) {
		this.observationOid = observationOid;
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
		this.observingMode = observingMode;
		this.instrument = instrument;
		this.metadataExpertPanels = metadataExpertPanels;
		this.proposalId = proposalId;
		this.aor = aor;
		this.ingestQueueOid = ingestQueueOid;
		this.lii = lii;
		this.bii = bii;
		this.iconLocation = iconLocation;
		this.imageLocation = imageLocation;
		this.image_2_5_Location = image_2_5_Location;
		this.qualityReportLocation = qualityReportLocation;
		this.obsstate = obsstate;
		this.status = status;
		this.fov = fov;
		this.polygonFov = polygon_fov;
		this.naif_id = naif_id;
		this.position = position;
		this.iconImage = iconImage;
		this.updpRequest = updpRequest;
	}

	// No generator is declared, so the id is never produced by Hibernate and must come from the
	// view or be assigned by the caller.
	@Id
	@Column(name = "observation_oid")
	public Integer getObservationOid() {
		return this.observationOid;
	}

	public void setObservationOid(Integer observationOid) {
		this.observationOid = observationOid;
	}

	// length, precision and scale only shape generated DDL. This class does no truncation or
	// rounding.
	@Column(name = "observation_id", length = 10)
	public String getObservationId() {
		return this.observationId;
	}

	public void setObservationId(String observationId) {
		this.observationId = observationId;
	}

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

	@Column(name = "target_name", length = 40)
	public String getTargetName() {
		return this.targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	// TIMESTAMP keeps the time of day as well as the date. The length of 8 matters only for
	// generated DDL.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_time", length = 8)
	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	@Column(name = "duration", precision = 8, scale = 0)
	public Double getDuration() {
		return this.duration;
	}

	public void setDuration(Double duration) {
		this.duration = duration;
	}

	@Column(name = "observer", length = 100)
	public String getObserver() {
		return this.observer;
	}

	public void setObserver(String observer) {
		this.observer = observer;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "prop_end", length = 8)
	public Date getPropEnd() {
		return this.propEnd;
	}

	public void setPropEnd(Date propEnd) {
		this.propEnd = propEnd;
	}

	@Column(name = "spg_id", length = 25)
	public String getSpgId() {
		return this.spgId;
	}

	public void setSpgId(String spgId) {
		this.spgId = spgId;
	}

	@Column(name = "urn_version")
	public Integer getUrnVersion() {
		return this.urnVersion;
	}

	public void setUrnVersion(Integer urnVersion) {
		this.urnVersion = urnVersion;
	}

	// The wrapper Boolean lets a null column come through as null rather than false.
	@Column(name = "is_active_version")
	public Boolean getIsActiveVersion() {
		return this.isActiveVersion;
	}

	public void setIsActiveVersion(Boolean isActiveVersion) {
		this.isActiveVersion = isActiveVersion;
	}

	@Column(name = "od_number")
	public Long getOdNumber() {
		return this.odNumber;
	}

	public void setOdNumber(Long odNumber) {
		this.odNumber = odNumber;
	}

	// Lazy loading returns a proxy, so reading more than the id outside an open session fails.
	// nullable=false declares the join column NOT NULL.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observing_mode_oid", nullable = false)
	public ObservingMode getObservingMode() {
		return this.observingMode;
	}

	public void setObservingMode(ObservingMode observingMode) {
		this.observingMode = observingMode;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid", nullable = false)
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	// mappedBy makes this the inverse side: the element type's observation property owns the link,
	// so adding to or removing from this set writes nothing to the database.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<MetadataExpertPanels> getMetadataExpertPanels() {
		return this.metadataExpertPanels;
	}

	public void setMetadataExpertPanels(
			Set<MetadataExpertPanels> metadataExpertPanels) {
		this.metadataExpertPanels = metadataExpertPanels;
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

	@Column(name = "ingest_queue_oid")
	public Integer getIngestQueueOid() {
		return this.ingestQueueOid;
	}

	public void setIngestQueueOid(Integer ingestQueueOid) {
		this.ingestQueueOid = ingestQueueOid;
	}

	@Column(name = "lii", precision = 8, scale = 0)
	public Double getLii() {
		return this.lii;
	}

	public void setLii(Double lii) {
		this.lii = lii;
	}

	@Column(name = "bii", precision = 8, scale = 0)
	public Double getBii() {
		return this.bii;
	}

	public void setBii(Double bii) {
		this.bii = bii;
	}

	@Column(name = "icon_location", length = 200)
	public String getIconLocation() {
		return this.iconLocation;
	}

	public void setIconLocation(String iconLocation) {
		this.iconLocation = iconLocation;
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

	// The column value is converted to an Scircle by the user type class named here, not by a
	// standard Hibernate type.
	@Type(type = "esac.archive.hsa.persistence.model.pgSphereMapper.ScircleType")
	@Column(name = "fov")
	public Scircle getFov() {
		return this.fov;
	}

	public void setFov(Scircle fov) {
		this.fov = fov;
	}

	@Type(type = "esac.archive.hsa.persistence.model.pgSphereMapper.SpolyType")
	@Column(name = "polygon_fov")
	public Spoly getPolygonFov() {
		return this.polygonFov;
	}

	public void setPolygonFov(Spoly polygonFov) {
		this.polygonFov = polygonFov;
	}

	@Column(name = "naif_id", length = 50)
	public String getNaifId() {
		return this.naif_id;
	}

	public void setNaifId(String naifId) {
		this.naif_id = naifId;
	}

	@Type(type = "esac.archive.hsa.persistence.model.pgSphereMapper.SpointType")
	@Column(name = "position")
	public Spoint getPosition() {
		return this.position;
	}

	public void setPosition(Spoint position) {
		this.position = position;
	}

	// The stored array itself is returned, so changing its bytes changes this entity's value
	// directly.
	@Column(name = "icon_image")
	public byte[] getIconImage() {
		return this.iconImage;
	}

	public void setIconImage(byte[] iconImage) {
		this.iconImage = iconImage;
	}

	// This side owns the link through updp_request_oid. No nullable=false is given, so the request
	// may be null.
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "updp_request_oid")
	public UpdpRequest getUpdpRequest() {
		return this.updpRequest;
	}

	public void setUpdpRequest(UpdpRequest updpRequest) {
		this.updpRequest = updpRequest;
	}

	// Inverse side mapped by the element's observation property: only changes made on
	// ObservationProduct reach the database.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<ObservationProduct> getObservationProducts() {
		return this.observationProducts;
	}

	public void setObservationProducts(
			Set<ObservationProduct> observationProducts) {
		this.observationProducts = observationProducts;
	}

	// As with the other sets, QualityFlag's observation property owns the link, so this set is
	// read-only as far as persistence goes.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<QualityFlag> getQualityFlags() {
		return this.qualityFlags;
	}

	public void setQualityFlags(Set<QualityFlag> qualityFlags) {
		this.qualityFlags = qualityFlags;
	}

	// Loaded lazily on first access inside a session. Edits to this set are not persisted because
	// ProposalObservation owns the link.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observation")
	public Set<ProposalObservation> getProposalObservations() {
		return this.proposalObservations;
	}

	public void setProposalObservations(
			Set<ProposalObservation> proposalObservations) {
		this.proposalObservations = proposalObservations;
	}

}
